/*
 * Passes only the submit result code to SubmitResultRunnable through postToHandler, and the
 * question form is reset there on success.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class HealthEducationSubmitCallback implements ResultCallback {
    final HealthEducationAskActivity activity;

    HealthEducationSubmitCallback(HealthEducationAskActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new SubmitResultRunnable(this, code));
    }
}
