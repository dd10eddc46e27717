/*
 * Lists queue status from a QueueAdapter built from the data and emr level extras, with a refresh
 * entry that reloads it.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import mo.gov.ssm.ssmic.adapter.QueueAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class EmrStatusActivity extends BaseListActivity {

    private QueueAdapter adapter;

    /**
     * An exception while starting the load, including one from a null adapter, shows the
     * load-error message.
     */
    public void reload() {
        try {
            showProgress();
            this.adapter.loadData();
        } catch (Exception ex) {
            showMessage(getString(R.string.errLoadData));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both extras are passed to QueueAdapter as read, null when absent. No title is set here,
        // so the default stays.
        String data = intent.getStringExtra("mo.gov.ssm.ssmic.k_data");
        String level = intent.getStringExtra("mo.gov.ssm.ssmic.k_emr_level");
        this.adapter = null;
        try {
            showProgress();
            // If construction throws, the list gets a null adapter and a later refresh fails
            // inside reload's try.
            this.adapter = new QueueAdapter(this, data, level);
        } catch (Exception ex) {
            showMessage(getString(R.string.errLoadData));
        }
        this.setListAdapter(this.adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.full_text_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.refresh:
                this.reload();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
