/*
 * Question and answer menu with two text-only rows, since icons are passed as null. Asking opens
 * HealthEducationAskActivity and viewing replies opens ViewAllRepliesCriteriaActivity. A tap picks
 * the screen by the row's title resource id and starts it only when one matched.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class HealthEducationQAActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] titlesId = {
                R.string.ask,
                R.string.viewAllReplies
        };
        setListAdapter(new IconListAdapter(this,
                titlesId,
                null));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // An item is clicked
        Intent intent = null;
        // Dispatch on the title resource id; an unmatched id leaves intent null, so nothing
        // starts.
        switch ((Integer)getListView().getItemAtPosition(position)) {
            case R.string.ask:
                intent = new Intent(this, HealthEducationAskActivity.class);
                break;
            case R.string.viewAllReplies:
            	intent = new Intent(this, ViewAllRepliesCriteriaActivity.class);
                break;
        }
        if (intent != null) startActivity(intent);
    }
}
