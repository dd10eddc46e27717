/*
 * Hands each result code and its data to SettingActivity by posting a SettingTask to the
 * activity's handler.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class SettingCallback implements ResultCallback {
    final SettingActivity activity;

    SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(Object data, int code) {
        activity.postToHandler(new SettingTask(this, code, data));
    }
}
