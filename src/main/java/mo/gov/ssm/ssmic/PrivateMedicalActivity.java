/*
 * Menu listing two private medical services, each with an icon. A tap opens either the clinic
 * search or the private doctor search.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class PrivateMedicalActivity extends BaseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int[] titleIds = new int[] {
            R.string.policlinic,
            R.string.privateDoctor,
        };
        final int[] imageIds = new int[] {
            R.drawable.policlinic,
            R.drawable.private_doctor,
        };
        setListAdapter(new IconListAdapter(this, titleIds, imageIds));
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent;
        // The adapter's items are the title string ids, so the switch matches on the id rather
        // than on the row position. Any other id does nothing.
        switch ((Integer) getListView().getItemAtPosition(position)) {
            case R.string.policlinic:
                intent = new Intent(this, ClinicSearchActivity.class);
                startActivity(intent);
                break;
            case R.string.privateDoctor:
                intent = new Intent(this, PrivateDoctorSearchActivity.class);
                // The source is passed as a String, because PrivateDoctorSearchActivity reads its
                // source with getStringExtra.
                intent.putExtra("mo.gov.ssm.ssmic.k_source", "13");
                startActivity(intent);
                break;
        }
    }
}
