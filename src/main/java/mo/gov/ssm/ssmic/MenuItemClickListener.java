/*
 * Callback that brings an HTTP result back to the DynamicMenuListActivity it was made for.
 * onResult passes itself, the code and the data into a MenuTask, so the task can reach the
 * activity through it.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class MenuItemClickListener implements ResultCallback {
    final DynamicMenuListActivity activity;

    MenuItemClickListener(DynamicMenuListActivity activity) {
        this.activity = activity;
    }

    /**
     * Wraps the profile result in a MenuTask and hands it to the activity's postRunnable.
     */
    @Override public void onResult(Object data, int code) {
        activity.postRunnable(new MenuTask(this, code, data));
    }
}
