/*
 * Shows kiosk search results from a DoctorAdapter built from the intent's source and term. On a
 * tap it requests the tapped Item's medical code through DrugKioskApi and lets ActivityHost
 * receive the reply.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.DoctorAdapter;
import mo.gov.ssm.ssmic.api.DrugKioskApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Item;

public class DrugKioskSearchResultActivity extends BaseListActivity 
{
    private DoctorAdapter resultAdapter;
    
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);

        Intent i = this.getIntent();
        
        setTitle(R.string.drugKiosk);
        
        // If the DoctorAdapter constructor throws, resultAdapter stays null and a null adapter is
        // set below.
        resultAdapter = null;
        
        try
        {
            showProgress();
            
            int source = i.getIntExtra("mo.gov.ssm.ssmic.k_source", 0);
            String criteria = i.getStringExtra("mo.gov.ssm.ssmic.k_data");
            resultAdapter = new DoctorAdapter(this, source, criteria);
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
        Item item = resultAdapter.getItem(pPos);
        
        // The API object is built outside the try, so only the request itself, not this
        // constructor, is covered by the errLoadData handler.
        DrugKioskApi drugLoader = new DrugKioskApi(this);

        try 
        {
            showProgress();
            // ActivityHost wraps this activity to receive the result.
            drugLoader.getDrugByMedicalCode(item.getMedicalCode(), new ActivityHost(this));
        }
        catch (Exception e)
        {
            showMessage(getString(R.string.errLoadData));
        }
    }
}
