/*
 * Shows a list backed by an EmrAdapter, titled eachEMRStatus, with a refresh menu entry that asks
 * the adapter to load again.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import mo.gov.ssm.ssmic.adapter.EmrAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class EachEMRStatusActivity extends BaseListActivity {

    private EmrAdapter adapter;

    /**
     * Shows progress, then asks the adapter to load. An exception thrown while starting, including
     * one from a null adapter, shows the load-error text.
     */
    public void reload() {
        try {
            showProgress();
            adapter.loadData();
        } catch (Exception ex) {
            showMessage(getString(R.string.errLoadData));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.eachEMRStatus);
        // adapter stays null if the EmrAdapter constructor throws. The list is then given null,
        // and a later refresh ends in reload's error message.
        this.adapter = null;
        try {
            showProgress();
            this.adapter = new EmrAdapter(this);
        } catch (Exception ex) {
            showMessage(getString(R.string.errLoadData));
        }
        this.setListAdapter(adapter);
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
