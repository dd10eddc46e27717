/*
 * Receives the server's answer to the topic unsubscription SettingActivity sends when the health
 * info switch is turned off, and discards both data and code.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class SettingUnsubscribeRetryCallback implements ResultCallback {
    // Members
    final SettingActivity activity;

    SettingUnsubscribeRetryCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        // Ignore any result
    }
}
