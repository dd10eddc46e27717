/*
 * Forwards the login result and code to LoginResultRunnable through the activity's postToHandler,
 * and the outcome is returned to the caller there.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class LoginCallback implements ResultCallback {
    final GovLoginActivity activity;

    LoginCallback(GovLoginActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new LoginResultRunnable(this, code, result));
    }
}
