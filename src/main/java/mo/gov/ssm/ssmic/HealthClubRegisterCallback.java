/*
 * Keeps the registration record and the activity to use as a context while the registration
 * request runs. When the request finishes, it posts the code and result to
 * HealthClubRegisterRunnable through the activity's handler.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Applicant;

class HealthClubRegisterCallback implements ResultCallback {
    final HealthClubRegisterActivity activity;
    final Applicant register;
    /**
     * A separate BaseActivity, used as the context for the verify intent and for error toasts.
     */
    final BaseActivity progress;

    HealthClubRegisterCallback(HealthClubRegisterActivity _activity, Applicant _register, BaseActivity _progress) {
        activity = _activity;
        register = _register;
        progress = _progress;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new HealthClubRegisterRunnable(this, code, result));
    }
}
