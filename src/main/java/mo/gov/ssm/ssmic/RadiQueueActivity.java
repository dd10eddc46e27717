/*
 * Shows a radiology queue in a grid. onCreate builds a RadiologyQueueAdapter from the code passed
 * in the intent, and the refresh menu item calls reload, which asks that same adapter to load
 * again. Progress is shown before each load, and a failure shows errLoadData instead.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import mo.gov.ssm.ssmic.adapter.RadiologyQueueAdapter;
import mo.gov.ssm.ssmic.base.BaseActivity;

/**
 * Radiology queue for a scanned code: the numbers of its exam type, the code's own highlighted,
 * with a refresh item in the menu.
 */
public class RadiQueueActivity extends BaseActivity {
    private RadiologyQueueAdapter adapter;

    /**
     * Reuses the adapter made in onCreate, so every refresh loads for the same scanned code.
     */
    public void reload() {
        try {
            showProgress();
            adapter.load(this);
        } catch (Exception ex) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_with_header_footer);
        setTitle(R.string.radiQueue);
        // The shared grid layout's header and footer are not used on this screen.
        findViewById(R.id.header).setVisibility(View.GONE);
        findViewById(R.id.footer).setVisibility(View.GONE);

        adapter = null;
        try {
            showProgress();
            // The scanned code arrives as a string extra and is handed to the adapter once, here.
            adapter = new RadiologyQueueAdapter(this, getIntent().getStringExtra("mo.gov.ssm.ssmic.k_data"));
        } catch (Exception ex) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
        final GridView gv = (GridView) findViewById(R.id.gv);
        gv.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.full_text_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        switch (mi.getItemId()) {
            // The refresh item comes from the full_text_refresh menu inflated in
            // onCreateOptionsMenu.
            case R.id.refresh:
                reload();
                return true;
            default:
                return super.onOptionsItemSelected(mi);
        }
    }
}
