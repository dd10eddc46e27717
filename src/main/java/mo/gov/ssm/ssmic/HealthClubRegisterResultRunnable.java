/*
 * Finishes the verification step. On code 0 it shows the success message and returns to
 * HealthClubActivity; any other code is shown as an error toast.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import mo.gov.ssm.ssmic.model.ToastMessages;

class HealthClubRegisterResultRunnable implements Runnable {
    final HealthClubVerifyCallback outer;
    final int resultCode;

    HealthClubRegisterResultRunnable(HealthClubVerifyCallback _outer, int _code) {
        outer = _outer;
        resultCode = _code;
    }

    @Override
    public void run() {
        outer.activity.dismissProgress();
        if (resultCode == 0) {
            outer.activity.showErrorMessage(R.string.healthClubRegisterOk);
            Intent home = new Intent(outer.activity.activity, HealthClubActivity.class);
            // CLEAR_TOP removes the activities stacked above an existing HealthClubActivity, so it
            // does not open a second copy.
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            outer.activity.startActivity(home);
        } else {
            ToastMessages.showErrorCode(outer.activity.activity, resultCode);
        }
    }
}
