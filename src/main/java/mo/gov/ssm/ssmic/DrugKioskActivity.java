/*
 * Takes a drug name, starts DrugKioskSearchResultActivity with source 2, and saves each non-blank
 * term in RecentHistory. btRecentSearchEntriesClick hands the saved terms to NameListActivity. The
 * static buildMedicineUrl builds the medicine page address that DrugKioskSelectActivity opens.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.RecentHistory;

public class DrugKioskActivity extends BaseActivity 
{
    private RecentHistory searchHistory;
    
    /**
     * build drug medicine url
     * 
     * @return String
     */
    public static String buildMedicineUrl(String pMedCode, String pImgNo)
    {
        // The codes are inserted as given, with no escaping, e.g. codes A1 and 3 give
        // medcod=A1&imgno=3. lang=en is added only when the app language is not Chinese.
        String url = String.format("https://www.health.example/medicine/index.asp?medcod=%s&imgno=%s", pMedCode, pImgNo);
        
        PreferencesManager pm = PreferencesManager.getInstance();
        
        if (!pm.isChinese()) // add language parameter
            url += "&lang=en";
        
        return url;
    }
    
    public void btRecentSearchEntriesClick(View pView)
    {
        Intent intent = new Intent(this, NameListActivity.class);
        intent.putExtra("src", 8);
        intent.putParcelableArrayListExtra("mrs", searchHistory.getRecentItems());
        
        this.startActivity(intent);
    }
    
    /**
     *  search drug by the entered name
     *
     * @param pView
     * */
    public void btSearchClick(View pView)
    {
        EditText input =  (EditText) findViewById(R.id.txName);
        
        // Trimming means input made only of spaces counts as empty and shows NoDrugName instead of
        // searching.
        String criteria = input.getText().toString().trim();
        
        if (criteria.length() > 0)
        {
            Intent intent = new Intent(this, DrugKioskSearchResultActivity.class);
            intent.putExtra("mo.gov.ssm.ssmic.k_source", 2);
            intent.putExtra("mo.gov.ssm.ssmic.k_data", criteria);
            
            this.startActivity(intent);
            
            searchHistory.addRecent(criteria);
        }
        else
            showErrorMessage(R.string.NoDrugName);
    }
    
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        this.setContentView(R.layout.drug_kiosk);
        
        searchHistory = new RecentHistory(this);
    }
}
