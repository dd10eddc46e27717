/*
 * Forwards this request's result code to HealthClubVerifyResultRunnable through postToHandler; the
 * result object itself is not passed on.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class HealthClubVerifyMsgCallback implements ResultCallback {
    final HealthClubVerifyActivity activity;

    HealthClubVerifyMsgCallback(HealthClubVerifyActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new HealthClubVerifyResultRunnable(this, code));
    }
}
