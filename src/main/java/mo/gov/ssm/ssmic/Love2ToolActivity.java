package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

/**
 * The Love self-help tools: the risk self-test and the two step-through pages.
 */
public class Love2ToolActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] titlesId = {
                R.string.love21Risk,
                R.string.love22Safe,
                R.string.love23Window
        };
        setListAdapter(new IconListAdapter(this,
                titlesId,
                null));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // An item is clicked
        Intent intent = null;
        switch ((Integer)getListView().getItemAtPosition(position)) {
            case R.string.love21Risk:
                intent = new Intent(this, Love21RiskActivity.class);
                break;
            case R.string.love22Safe:
                intent = new Intent(this, Love22SafeActivity.class);
                break;
            case R.string.love23Window:
                intent = new Intent(this, Love23WindowActivity.class);
                break;
        }
        if (intent != null) startActivity(intent);
    }
}
