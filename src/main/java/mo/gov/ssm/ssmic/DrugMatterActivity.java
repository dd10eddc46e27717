/*
 * Shows a fixed three-row icon menu and opens the pharmacy, drug or private doctor search screen
 * for the row tapped.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class DrugMatterActivity extends BaseListActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The string ids double as row identities, because the click handler switches on the value
        // the list returns for each row. The icon array must keep the same order as these ids.
        int[] menu = new int[]{R.string.pharmacyFullName, R.string.drug, R.string.pmptNewPMCPTA};
        IconListAdapter adapter = new IconListAdapter(this, menu, new int[]{
                R.drawable.pharmacy, R.drawable.druginfo, R.drawable.pharmacist});
        setListAdapter(adapter);

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent;
        // A value matching no case returns before startActivity, since intent would otherwise be
        // unassigned.
        switch ((int)getListView().getItemAtPosition(position)) {
            case R.string.pharmacyFullName:
                intent = new Intent(this, PharmacyActivity.class);
                break;
            case R.string.drug:
                intent = new Intent(this, DrugActivity.class);
                break;
            case R.string.pmptNewPMCPTA:
                intent = new Intent(this, PrivateDoctorSearchActivity.class);
                // Only this entry passes a source extra, set to "16".
                intent.putExtra("mo.gov.ssm.ssmic.k_source", "16");
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
