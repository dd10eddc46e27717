/*
 * Health education menu with three entries. A tap picks an Intent by the row's title resource id
 * and starts it. The information entry opens DynamicMenuListActivity with category "edu" and its
 * own title string as extras. The other two open the question and answer menu and SeminarActivity.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class HealthEducationActivity extends BaseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] titlesId = {
                R.string.healthEducationInfo,
                R.string.healthEducationQA,
                R.string.seminar
        };
        // The seminar row reuses the information icon.
        int[] icons = {
                R.drawable.health_education_info,
                R.drawable.health_education_enquiry,
                R.drawable.health_education_info
        };
        setListAdapter(new IconListAdapter(this,
                titlesId,
                icons));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // An item is clicked
        Intent intent = null;
        // The row's item is its title resource id, not its position.
        switch ((Integer)getListView().getItemAtPosition(position)) {
            case R.string.healthEducationInfo:
                intent = new Intent(this, DynamicMenuListActivity.class);
                intent.putExtra("dm_cat", "edu");
                intent.putExtra("dm_title", getString(R.string.healthEducationInfo));

                break;
            case R.string.healthEducationQA:
                intent = new Intent(this, HealthEducationQAActivity.class);
                break;
            case R.string.seminar:
                intent = new Intent(this, SeminarActivity.class);
                break;
        }
        // An id outside the three cases leaves intent null, and nothing starts.
        if (intent != null) startActivity(intent);
    }
}
