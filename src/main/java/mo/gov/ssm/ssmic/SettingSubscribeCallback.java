/*
 * Receives the server's answer to the topic subscription SettingActivity sends for the new
 * language after a language change, and discards both data and code.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class SettingSubscribeCallback implements ResultCallback {
    // Members
    final SettingActivity activity;

    SettingSubscribeCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        // Ignore any result
    }
}
