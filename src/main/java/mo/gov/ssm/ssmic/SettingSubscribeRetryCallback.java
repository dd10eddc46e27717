package mo.gov.ssm.ssmic;

import common.async.task.listener.ResultCallback;

/**
 * Receives subscribe results from the switch toggle. The outcome is ignored and nothing is retried
 * here.
 */
class SettingSubscribeRetryCallback implements ResultCallback {
    // Members
    final SettingActivity activity;

    SettingSubscribeRetryCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        // Ignore any result
    }
}
