/*
 * Receives the server's answer to the topic unsubscription SettingActivity sends for the old
 * language during a language change, and discards both data and code.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class SettingUnsubscribeCallback implements ResultCallback {
    // Members
    final SettingActivity activity;

    SettingUnsubscribeCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        // Ignore any result
    }
}
