/*
 * Lists organisations from an OrgAdapter for the source "1" or "2" read from the intent, and opens
 * details for a tapped row. For source "2" a tap asks NgoApi for the row's address with an
 * EachOutStatusCallback. For source "1" it asks ContactsApi by service with an
 * EachOutStatusItemCallback. clickedPosition is set to the tapped row before each request, and a
 * refresh entry reloads the adapter.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.OrgAdapter;
import mo.gov.ssm.ssmic.api.ContactsApi;
import mo.gov.ssm.ssmic.api.NgoApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Record;

public class EachOUTStatusActivity extends BaseListActivity {

    /**
     * Position of the last tapped row, set just before its lookup starts.
     */
    int clickedPosition;
    /**
     * Read from the extra named by the K_SOURCE string. "1" and "2" choose the title and the tap
     * behaviour; any other value leaves the title unchanged, and taps then do nothing.
     */
    private String source;
    OrgAdapter adapter;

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
        Intent intent = getIntent();
        source = intent.getStringExtra(getString(R.string.K_SOURCE));
        // source.equals throws if the extra is missing, so callers must always send it.
        if (source.equals("1")) {
            this.setTitle(R.string.phcNonBookOut);
        } else if (source.equals("2")) {
            this.setTitle(R.string.ngoOut);
        }

        this.adapter = null;
        try {
            showProgress();
            // The same source is passed to OrgAdapter. If the constructor throws, the adapter
            // stays null and a later refresh shows the load-error message.
            this.adapter = new OrgAdapter(this, source);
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
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // For both sources, the record's address is the key sent to the lookup.
        if (source.equals("2")) {
            final Record record = adapter.getItem(position);
            clickedPosition = position;
            NgoApi ngo = new NgoApi(this);
            try {
                showProgress();
                ngo.getNgo(record.getAddress(), new EachOutStatusCallback(this));
            } catch (Exception ex) {
                showMessage(getString(R.string.errLoadData));
            }
        } else if (source.equals("1")) {
            final Record record = adapter.getItem(position);
            clickedPosition = position;
            ContactsApi contactsApi = new ContactsApi(this);
            try {
                showProgress();
                // Any exception while starting the request shows the load-error message instead.
                contactsApi.getContactBySrv(record.getAddress(), new EachOutStatusItemCallback(this));
            } catch (Exception ex) {
                showMessage(getString(R.string.errLoadData));
            }

        }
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
