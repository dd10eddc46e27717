/*
 * Collects a drug handbook search term and a search mode, then opens DrugHBResultActivity.
 * searchType is 1 for a name search and 2 for an ingredient search; it starts at 1 and is updated,
 * together with the input hint, whenever the spinner changes. Each non-blank term is saved in
 * RecentHistory, and btRecentSearchEntriesClick passes those entries and the current searchType to
 * NameListActivity.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.RecentHistory;

public class DrugHBCriteriaActivity 
extends 
    BaseActivity 
implements 
    Spinner.OnItemSelectedListener 
{
    private RecentHistory searchHistory;
    private EditText nameInput;
    private Spinner criteriaSpinner;
    /**
     * Sent as k_source to the result screen, which takes its tap branch from this value.
     */
    private int searchType;
    
    public void btRecentSearchEntriesClick(View pView)
    {
        Intent intent = new Intent(this, NameListActivity.class);
        intent.putExtra("src", 9);
        intent.putExtra("drughbsrc", searchType);
        intent.putParcelableArrayListExtra("mrs", searchHistory.getRecentItems());
        this.startActivity(intent);
    }
    
    /**
     *  search drugs matching the entered criteria
     *
     * @param pView
     * */
    public void btSearchClick(View pView)
    {
        EditText input =  (EditText) findViewById(R.id.txName);
        
        // Trimming means input made only of spaces counts as empty and shows noCriteria.
        String criteria = input.getText().toString().trim();
        
        if (criteria.length() > 0)
        {
            Intent intent = new Intent(this, DrugHBResultActivity.class);
            intent.putExtra("mo.gov.ssm.ssmic.k_source", searchType);
            intent.putExtra("mo.gov.ssm.ssmic.k_data", criteria);
            
            this.startActivity(intent);
            
            // The term is saved only when it is non-empty, and only after the result screen has
            // been started.
            searchHistory.addRecent(criteria);
        }
        else
            this.showErrorMessage(R.string.noCriteria);
    }
    
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        
        this.setContentView(R.layout.drug_hb);
        
        searchHistory = new RecentHistory(this);
        
        nameInput = (EditText) this.findViewById(R.id.txName);
        nameInput.setHint(R.string.drugName);
        
        criteriaSpinner = (Spinner) findViewById(R.id.spByWhat);
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.byWhat, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        criteriaSpinner.setAdapter(adapter);
        criteriaSpinner.setOnItemSelectedListener(this);
        
        this.searchType = 1;
    }

    public void onItemSelected(AdapterView<?> pSpinner, View pView, int pPos, long pId)
    {
        int hint;
        
        // Only the searchByName text selects mode 1; every other spinner entry selects the
        // ingredient search.
        if (criteriaSpinner.getSelectedItem().toString().equals(getString(R.string.searchByName)))
        {
            this.searchType = 1;
            hint = R.string.drugName;
        }
        else
        {
            this.searchType = 2;
            hint = R.string.activeIngredient;
        }
        
        nameInput.setHint(hint);
    }

    public void onNothingSelected(AdapterView<?> pSpinner)
    {
        // do nothing
    }
}
