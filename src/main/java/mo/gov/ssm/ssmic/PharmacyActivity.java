/*
 * Pharmacy menu with three entries. A tap opens the specific search, the nearby map search, or the
 * name list with source 7 for night pharmacies.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class PharmacyActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int[] items = {R.string.searchSpecificPharmacy,
                R.string.searchNearByPharmacy,
                R.string.nightPharmacy};
        // The adapter holds string resource ids, so each row item is an Integer id.
        setListAdapter(new IconListAdapter(this, items, null));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent i;
        Integer item = (Integer) getListView().getItemAtPosition(position);
        // Matches the tapped row's resource id; an unmatched id returns without starting anything.
        switch (item) {
            case R.string.nightPharmacy:
                i = new Intent(this, NameListActivity.class);
                i.putExtra("src", 7);
                break;
            case R.string.searchNearByPharmacy:
                i = new Intent(this, PharmacyNearbySearchActivity.class);
                break;
            case R.string.searchSpecificPharmacy:
                i = new Intent(this, PharmacySpecificSearchActivity.class);
                break;
            default:
                return;
        }

        startActivity(i);
    }
}
