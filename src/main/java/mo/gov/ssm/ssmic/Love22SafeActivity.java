/*
 * Steps through a two-stage sequence held in its adapter. Only position 1 at step 0 and position 4
 * at step 1 are recorded. Every other tap, and any tap at a later step, is ignored.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.Love22SafeAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class Love22SafeActivity extends BaseListActivity {
    private Love22SafeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new Love22SafeAdapter(this);
        this.setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if ((adapter.step == 0 && position == 1) || (adapter.step == 1 && position == 4)) {
            adapter.recordAnswer(position);
        }
    }
}
