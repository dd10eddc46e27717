/*
 * Lists the Items passed in the intent. On a tap it opens FullWebActivity with the kiosk title and
 * the page address that DrugKioskActivity.buildMedicineUrl builds from the item's medical code and
 * image number.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import mo.gov.ssm.ssmic.adapter.MenuAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Item;

public class DrugKioskSelectActivity extends BaseListActivity 
{
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        
        // This extra uses its own key rather than the shared k_data key; Intent returns null when
        // it is absent.
        ArrayList<Item> items = this.getIntent().getParcelableArrayListExtra("mo.gov.ssm.ssmic.drugkioskselectactivity.k_items");

        MenuAdapter adapter = new MenuAdapter(this, items);
        
        setListAdapter(adapter);
    }
    
    @Override
    protected void onListItemClick(ListView pListView, View pView, int pPos, long pId)
    {
        Item item = (Item)this.getListView().getItemAtPosition(pPos);
        
        String url = DrugKioskActivity.buildMedicineUrl(item.getMedicalCode(), item.getImageNumber());
        
        Intent intent = new Intent(this, FullWebActivity.class);
        intent.putExtra("mo.gov.ssm.ssmic.k_source", this.getString(R.string.drugKiosk));
        intent.putExtra("mo.gov.ssm.ssmic.k_data", url);
        this.startActivity(intent);
    }
}
