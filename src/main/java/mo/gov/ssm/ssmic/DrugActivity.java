/*
 * Lists three drug-related entries taken from string resources and opens a screen for the tapped
 * one. The adapter holds resource IDs, so onListItemClick switches on the ID at the tapped
 * position. The kiosk and handbook entries open their own activities, and the prescription entry
 * opens the barcode scanner with source 1.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class DrugActivity extends BaseListActivity
{
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        
        int[] values = new int[] {R.string.drugKiosk, R.string.ssPrescription, R.string.drugHandbook};
        
        IconListAdapter adapter = new IconListAdapter(this, values, null);
        
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView pListView, View pView, int pPos, long pId)
    {   
        Intent intent = null;
        
        // The cast expects the adapter to return each entry's Integer resource ID. An unknown ID
        // returns without starting anything.
        switch((Integer)getListView().getItemAtPosition(pPos)) 
        {
            case R.string.drugKiosk:
                intent = new Intent(this, DrugKioskActivity.class);
                break;
            
            case R.string.drugHandbook:
                intent = new Intent(this, DrugHBCriteriaActivity.class);
                break;
                
            case R.string.ssPrescription:
                intent = new Intent(this, BarcodeScannerActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_source", 1);
                break;
                
            default: // do nothing
                return;
        }
        
        startActivity(intent);
    }
}
