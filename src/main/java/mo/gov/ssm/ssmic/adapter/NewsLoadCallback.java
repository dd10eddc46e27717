/*
 * Appends one page of news to the adapter on success and marks the NewsActivity as able to load
 * more, then refreshes with the status either way.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.NewsActivity;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.ContactRecord;

class NewsLoadCallback implements ResultCallback {
    /**
     * Must be a NewsActivity, since a successful result casts it to set can_load_more.
     */
    final BaseListActivity activity;
    final NewsListAdapter owner;

    NewsLoadCallback(NewsListAdapter owner, BaseListActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, int status) {
        if (status == 0) {
            List<ContactRecord> moreList = (List<ContactRecord>)result;
            // Each page is appended rather than replacing the list; can_load_more is set only on
            // success.
            owner.newsList.addAll(moreList);
            ((NewsActivity)activity).can_load_more = true;
        }
        // A failed status leaves the list as it was and shows an error code.
        owner.refresh(status);
    }
}
