/*
 * Shows triage status for the patient passed in the intent as a ContactInfo. Rows come from a
 * WaitingQueueAdapter built for that patient, and a refresh entry reloads them.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import mo.gov.ssm.ssmic.adapter.WaitingQueueAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.ContactInfo;

public class EmrRegPatStatusActivity extends BaseListActivity {

    /**
     * Read once in onCreate; null if the extra is missing, and handed to the adapter unchanged.
     */
    private ContactInfo patient;
    private WaitingQueueAdapter adapter;

    /**
     * Any exception while starting the load, including one from a null adapter after a failed
     * construction, ends in the load-error message.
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
        patient = intent.getParcelableExtra("mo.gov.ssm.ssmic.k_data");
        this.setTitle(R.string.triageStatus);
        this.adapter = null;
        try {
            showProgress();
            // Progress is shown before the adapter is built; if construction throws, the list gets
            // a null adapter.
            this.adapter = new WaitingQueueAdapter(this, patient);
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
