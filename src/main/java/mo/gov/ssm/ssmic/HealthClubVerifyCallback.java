/*
 * Forwards the verification submit result to HealthClubRegisterResultRunnable through
 * postToHandler. Only the code is passed on; the result object is dropped.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class HealthClubVerifyCallback implements ResultCallback {
    final HealthClubVerifyActivity activity;

    HealthClubVerifyCallback(HealthClubVerifyActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new HealthClubRegisterResultRunnable(this, code));
    }
}
