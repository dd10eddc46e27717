/*
 * Passes the category list's result and code to CategoryListRunnable through the activity's
 * postToHandler, and the default enquiry type is chosen there.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class HealthEducationCallback implements ResultCallback {
    final HealthEducationAskActivity activity;

    HealthEducationCallback(HealthEducationAskActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new CategoryListRunnable(this, code, result));
    }
}
