package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import mo.gov.ssm.ssmic.adapter.BloodDrawStatusAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

/**
 * Blood-draw queue status for the scanned code: location, number and how far the queue is.
 */
public class BloodDrawActivity extends BaseListActivity {
    private BloodDrawStatusAdapter adapter;

    public void reload() {
        try {
            showProgress();
            adapter.load();
        } catch (Exception ex) {
            showMessage(getString(R.string.errLoadData));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra("mo.gov.ssm.ssmic.k_data");
        adapter = null;
        try {
            showProgress();
            adapter = new BloodDrawStatusAdapter(this, code);
        } catch (Exception ex) {
            showMessage(getString(R.string.errLoadData));
        }
        setListAdapter(adapter);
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
                reload();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
