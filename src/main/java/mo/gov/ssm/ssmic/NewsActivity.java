/*
 * News list that loads pages through NewsListAdapter and opens a tapped item's PDF in a web view
 * through an embedded viewer link. Scrolling to the end asks for the next page once, guarded by
 * can_load_more.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.NewsListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.ContactRecord;

public class NewsActivity extends BaseListActivity implements AbsListView.OnScrollListener {
    private NewsListAdapter adapter;
    /**
     * Cleared before each page request. Nothing in this class sets it back to true, so another
     * load needs it reset from outside.
     */
    public boolean can_load_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        can_load_more = true;
        try {
            showProgress();
            adapter = new NewsListAdapter(this);
        } catch (Exception ex) {
            showMessage(getString(R.string.errLoadData));
        }
        // If the adapter constructor threw, the field is still null and null is set as the list
        // adapter.
        setListAdapter(adapter);
        getListView().setOnScrollListener(this);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The row's PDF link is encoded as the url parameter of the Google Docs viewer link.
        ContactRecord item = (ContactRecord) getListView().getItemAtPosition(position);

        Intent i = new Intent(this, FullWebActivity.class);
        i.putExtra("mo.gov.ssm.ssmic.k_source", getString(R.string.news));
        i.putExtra("mo.gov.ssm.ssmic.k_data", "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(item.getPdfLink()));
        startActivity(i);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last row is visible; the zero check skips an empty list before any data
        // arrives. Example: 20 rows with first visible 15 and 5 visible gives 15 + 5 = 20, which
        // matches.
        if (totalItemCount == (firstVisibleItem + visibleItemCount) && totalItemCount != 0) {
            if (can_load_more) {
                can_load_more = false;
                try {
                    showProgress();
                    // The adapter is read back from the list because this local hides the field of
                    // the same name.
                    NewsListAdapter adapter = (NewsListAdapter) getListAdapter();
                    adapter.loadPage(this);
                } catch (Exception ex) {
                    showMessage(getString(R.string.errLoadData));
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
