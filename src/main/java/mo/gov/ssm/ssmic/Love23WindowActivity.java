/*
 * Advances its adapter's two-step sequence only on the expected taps: position 1 at step 0 and
 * position 2 at step 1. Taps elsewhere, or at any other step, do nothing.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.Love23WindowAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class Love23WindowActivity extends BaseListActivity {
    private Love23WindowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new Love23WindowAdapter(this);
        this.setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        if ((adapter.step == 0 && position == 1) || (adapter.step == 1 && position == 2)) {
            adapter.recordAnswer(position);
        }
    }
}
