/*
 * Runs on the activity's handler after the location and verification codes are checked. A valid
 * pair opens the name list, a rejected pair shows an alert, and a failed request shows the error
 * code. The dialog is cancelled on each of these paths.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import mo.gov.ssm.ssmic.model.ToastMessages;

class LocationSubmitTask implements Runnable {

    final SubmitResultCallback owner;
    final int code;
    final Object data;

    LocationSubmitTask(SubmitResultCallback owner, int code, Object data) {
        this.owner = owner;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        owner.owner.activity.dismissProgress();
        if (code == 0) {
            // Only the exact reply "N" counts as a rejected pair; any other successful reply is
            // treated as valid.
            if (!"N".equals(data.toString())) {
                Intent intent = new Intent(owner.owner.activity, NameListActivity.class);
                // Source 12 tells the name list to use the two health-code extras that follow.
                intent.putExtra("src", 12);
                // Both inputs are trimmed here before they are passed on.
                intent.putExtra("hcExpLocCode", owner.owner.activity.locationCodeInput.getText().toString().trim());
                intent.putExtra("hcExpVerifyCode", owner.owner.activity.verifyCodeInput.getText().toString().trim());
                owner.owner.activity.startActivity(intent);
            } else {
                owner.owner.activity.showAlert(owner.owner.activity.getString(R.string.invalidLocationCodeOrPwd));
            }
        } else {
            ToastMessages.showErrorCode(owner.owner.activity.context, code);
        }
        // Runs after every branch, so the input dialog closes whether or not the codes were
        // accepted.
        owner.owner.dialog.cancel();
    }
}
