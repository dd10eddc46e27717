/*
 * Shows a grid titled ERH, filled by a FilterAdapter built from the emr ficha and data extras. The
 * header and footer text views are hidden, and a refresh entry reloads the adapter.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import mo.gov.ssm.ssmic.adapter.FilterAdapter;
import mo.gov.ssm.ssmic.base.BaseActivity;

public class Emr24QueueActivity extends BaseActivity {

    /**
     * Both strings come from the intent and are passed to FilterAdapter; either is null if its
     * extra is absent.
     */
    private String emrFicha;
    private String data;

    private FilterAdapter adapter;

    public void reload() {
        try {
            showProgress();
            // loadItems is given this activity; an exception while starting it, including one from
            // a null adapter, shows the load-error text.
            this.adapter.loadItems(this);
        } catch (Exception ex) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, or those lookups return
        // null.
        setContentView(R.layout.gridview_with_header_footer);
        this.setTitle(R.string.ERH);
        Intent intent = getIntent();
        this.data = intent.getStringExtra("mo.gov.ssm.ssmic.k_data");
        this.emrFicha = intent.getStringExtra("mo.gov.ssm.ssmic.k_emr_ficha");
        TextView txt = (TextView) findViewById(R.id.header);
        // The shared layout has a header and a footer; this screen uses neither, so both are
        // hidden.
        txt.setVisibility(View.GONE);
        txt = (TextView) findViewById(R.id.footer);
        txt.setVisibility(View.GONE);
        this.adapter = null;
        try {
            showProgress();
            // If the constructor throws, adapter stays null and the grid is given a null adapter;
            // a later refresh then fails inside reload's try.
            this.adapter = new FilterAdapter(this, emrFicha, this.data);
        } catch (Exception ex) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
        GridView gv = (GridView) findViewById(R.id.gv);
        gv.setAdapter(this.adapter);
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
