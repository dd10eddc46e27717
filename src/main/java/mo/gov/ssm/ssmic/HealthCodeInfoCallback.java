package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

/**
 * Keeps the checked code so HealthCodeInfoTask can show and log the reply with it.
 */
class HealthCodeInfoCallback implements ResultCallback {

    final CheckHealthCodeActivity activity;
    final String code;

    HealthCodeInfoCallback(CheckHealthCodeActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onResult(Object data, int status) {
        activity.postToHandler(new HealthCodeInfoTask(this, data, status));
    }
}
