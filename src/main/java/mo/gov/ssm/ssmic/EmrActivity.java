/*
 * Shows a divider-free list from an ItemAdapter built from a QueueTicket and an emr ficha. The
 * title is the ticket's patient id when a ticket is present. The detail button, or a tap on a
 * qualifying row, sets the adapter's expanded flag and reloads through loadRemote.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.ItemAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.FormData;
import mo.gov.ssm.ssmic.model.QueueTicket;

public class EmrActivity extends BaseListActivity {

    private ItemAdapter adapter;

    /**
     * Takes a View so it can serve as a click handler. expanded is set before the reload and is
     * never cleared in this class.
     */
    public void btnDetailClick(View v) {
        this.adapter.expanded = true;
        this.reload();
    }

    public void reload() {
        try {
            showProgress();
            this.adapter.loadRemote();
        } catch (Exception ex) {
            showMessage(getString(R.string.errLoadData));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // queueTicket is null when the extra is missing. The default title then stays, and null is
        // still passed to ItemAdapter.
        QueueTicket queueTicket = intent.getParcelableExtra("mo.gov.ssm.ssmic.k_data");
        String emrFicha = intent.getStringExtra("mo.gov.ssm.ssmic.k_emr_ficha");
        if (queueTicket != null) {
            this.setTitle(queueTicket.getPatientId());
        }
        // Both the divider and its height are cleared so rows sit flush.
        this.getListView().setDivider(null);
        this.getListView().setDividerHeight(0);
        this.adapter = null;
        try {
            showProgress();
            this.adapter = new ItemAdapter(this, queueTicket, emrFicha);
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
    protected void onListItemClick(ListView l, View v, int position, long id) {
        FormData item = adapter.itemAt(position);
        // The row's getAge value serves as a result code. Only rows where it equals 99 react, and
        // only in column 2 do they expand: 99 at column 2 sets expanded and reloads, while 99 at
        // column 1, or 98 anywhere, does nothing.
        int resultCode = item.getAge();
        if (resultCode != 99) {
            return;
        }
        if (adapter.columnOf(position) == 2) {
            adapter.expanded = true;
            this.reload();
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
