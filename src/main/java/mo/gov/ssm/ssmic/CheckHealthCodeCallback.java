/*
 * Takes the reply to the health-code status request and hands it to the activity's handler as a
 * `CheckHealthCodeTask`. The menu it carries is kept for that task to fill.
 */
package mo.gov.ssm.ssmic;

import android.view.Menu;

import common.net.http.client.ResultCallback;

class CheckHealthCodeCallback implements ResultCallback {

    final CheckHealthCodeActivity activity;
    final Menu menu;

    CheckHealthCodeCallback(CheckHealthCodeActivity activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void onResult(Object data, int code) {
        // The reply may arrive off the main thread; posting it lets the task touch views and the
        // menu.
        activity.postToHandler(new CheckHealthCodeTask(this, code, data));
    }
}
