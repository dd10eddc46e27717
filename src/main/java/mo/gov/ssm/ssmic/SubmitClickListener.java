/*
 * Sends the typed location code and verification code to `HealthCodeApi.verifyCode` when the
 * dialog's submit button is clicked. It shows progress first; the reply comes back through
 * `SubmitResultCallback`, which posts a `LocationSubmitTask`.
 */
package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.view.View;

import mo.gov.ssm.ssmic.api.HealthCodeApi;

class SubmitClickListener implements View.OnClickListener {

    final CheckHealthCodeActivity activity;
    final AlertDialog dialog;

    SubmitClickListener(CheckHealthCodeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.showProgress();
        final HealthCodeApi codeApi = new HealthCodeApi(activity);
        try {
            // The raw input text is sent here; the follow-up task trims it again when it opens the
            // name list.
            codeApi.verifyCode(activity.locationCodeInput.getText().toString(), activity.verifyCodeInput.getText().toString(), new SubmitResultCallback(this));
        } catch (Exception e) {
            // Covers failures thrown while the request is being started, as opposed to error codes
            // in the reply.
            activity.showErrorMessage(R.string.error);
        }
    }
}
