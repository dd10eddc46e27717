/*
 * Shows the pharmacy waiting queue for a scanned code. onCreate splits the scan into a date code
 * and a patient id, builds a QueueNameAdapter from them and binds it to the grid. The refresh menu
 * item calls reload to load the adapter again. Both paths show progress first and fall back to an
 * error message if the adapter throws.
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

import mo.gov.ssm.ssmic.adapter.QueueNameAdapter;
import mo.gov.ssm.ssmic.base.BaseActivity;

public class PharmacyWaitingQueueActivity extends BaseActivity {
    private String patientId, dateCode;
    private QueueNameAdapter adapter;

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
        setTitle(R.string.pharmacyStatus);

        final Intent intent = getIntent();
        // retrieve the scanned data from the intent
        final String srcData = intent.getStringExtra("mo.gov.ssm.ssmic.k_data");
        // Scans of 8 to 20 characters are split: the first 8 are the date code and the rest is the
        // patient id. A 20-character scan gives a 12-character id, and an 8-character scan gives
        // an empty id. Any other length leaves both empty.
        if ((srcData.length() < 8) || (srcData.length() > 20)) {
            dateCode = "";
            patientId = "";
        }
        else {
            patientId = srcData.substring(8);
            dateCode = srcData.substring(0, 8);
        }

        final TextView footer = (TextView) findViewById(R.id.footer);
        footer.setVisibility(View.GONE);
        final TextView header = (TextView) findViewById(R.id.header);
        header.setTextSize(20);

        // If the constructor throws, adapter stays null and the grid gets no adapter. A later
        // reload then fails inside its try and shows the same error.
        adapter = null;
        try {
            showProgress();
            adapter = new QueueNameAdapter(this, patientId, dateCode);
        } catch (Exception ex) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
        // fill GridView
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
            case R.id.refresh:
                reload();
                return true;
            default:
                return super.onOptionsItemSelected(mi);
        }
    }
}
