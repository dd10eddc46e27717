/*
 * Lists handbook results from a ClinicAdapter built from the intent's source, drug type and search
 * term, and handles taps according to source. For source 1 or 3, the tapped Service's medical
 * number and type are requested through DrugApi with a DrugHandbookCallback. For source 2, this
 * same activity is started again with source 3, the item's type and the item's name as the new
 * term.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.ClinicAdapter;
import mo.gov.ssm.ssmic.api.DrugApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Service;

public class DrugHBResultActivity extends BaseListActivity 
{
    private ClinicAdapter resultAdapter;
    private int source;
    
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);

        Intent i = this.getIntent();
        
        setTitle(R.string.drugHandbook);
        
        // If the ClinicAdapter constructor throws, resultAdapter stays null, and that null is what
        // gets set as the list adapter below.
        resultAdapter = null;
        
        try
        {
            showProgress();
            
            source = i.getIntExtra("mo.gov.ssm.ssmic.k_source", 0);
            // This defaults to 0 when the extra is absent, which is the case for searches started
            // from DrugHBCriteriaActivity.
            int drugType = i.getIntExtra("mo.gov.ssm.ssmic.k_drug_type", 0);
            String criteria = i.getStringExtra("mo.gov.ssm.ssmic.k_data");
            resultAdapter = new ClinicAdapter(this, source, drugType, criteria);
        }
        catch (Exception e)
        {
            showMessage(getString(R.string.errLoadData));
        }
        
        setListAdapter(resultAdapter);
    }

    @Override
    protected void onListItemClick(ListView pListView, View pView, int pPos, long pId)
    {
        Service item = resultAdapter.getItem(pPos);
        
        Intent intent;
        
        switch (source)
        {
            case 1:   // search results from drug name
            case 3:   // results opened from an active ingredient
                
                try
                {
                    DrugApi drugLoader = new DrugApi(this);
                    
                    // Progress is shown before the request, and the DrugApi constructor sits
                    // inside the try, so a failure there is also reported with errLoadData.
                    showProgress();
                    
                    drugLoader.getDrugByMedNum(item.getMedicalNum(), item.getType(), new DrugHandbookCallback(this));
                }
                catch (Exception e)
                {
                    showMessage(getString(R.string.errLoadData));
                }
                break;

            case 2:   // search results from active ingredient
                // Reopening this activity with source 3 makes a tap in the new list take the
                // DrugApi branch.
                intent = new Intent(this, DrugHBResultActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_source", 3);
                intent.putExtra("mo.gov.ssm.ssmic.k_drug_type", item.getType());
                intent.putExtra("mo.gov.ssm.ssmic.k_data", item.getName()); // set search criteria
                
                this.startActivity(intent);
                break;
                
            default: // do nothing
                return;
        }
    }
}
