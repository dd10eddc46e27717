/*
 * Runs a risk questionnaire whose state lives in its adapter. While the adapter's step is not 99,
 * each tap records an answer. At step 99, only a tap on position 1 does anything: it shows a
 * progress indicator and requests menu item "840" with a Love21RiskCallback.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.RiskQuestionAdapter;
import mo.gov.ssm.ssmic.api.MenuApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class Love21RiskActivity extends BaseListActivity {
    private RiskQuestionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RiskQuestionAdapter(this);
        this.setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (adapter.step != 99) {
            adapter.recordAnswer(position);
        } else if ( position == 1 ) {
            MenuApi api = new MenuApi(this);
            try {
                showProgress();
                api.getMenuItemById("840",new Love21RiskCallback(this, this));
            } catch (Exception e) {
                dismissProgress();
            }

        }
    }

}
