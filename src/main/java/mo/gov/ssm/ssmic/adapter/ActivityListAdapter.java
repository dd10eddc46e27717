/*
 * Base list adapter that holds one of two host activity kinds and routes refresh notifications to
 * it. The constructor chosen decides which host is set. refresh wraps the adapter and a status in
 * a runnable posted through that host, and getActivity returns whichever host is present.
 */
package mo.gov.ssm.ssmic.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.base.BaseListActivity;

/**
 * Exactly one of activityHost and listActivityHost is non-null, fixed by the constructor used.
 */
public abstract class ActivityListAdapter extends BaseAdapter {
    BaseActivity activityHost;
    BaseListActivity listActivityHost;

    public ActivityListAdapter(BaseActivity host) {
        this.activityHost = host;
        this.listActivityHost = null;
    }

    public ActivityListAdapter(BaseListActivity host) {
        this.activityHost = null;
        this.listActivityHost = host;
    }

    public Activity getActivity() {
        return this.activityHost != null ? activityHost : listActivityHost;
    }

    /**
     * The work is handed to the host to run rather than done on the calling thread, so network
     * callbacks can call this directly.
     */
    public void refresh(int status) {
        if (activityHost != null) {
            activityHost.postToHandler(new ActivityNotifyRunnable(this, status, activityHost));
        }
        else {
            listActivityHost.postRunnable(new NotifyOnUiRunnable(this, status, listActivityHost));
        }
    }

    /**
     * Every row reports id 0, so id-based lookups cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }
}
