/*
 * Handles the registration reply. On code 0 with a non-empty result, the result becomes the
 * record's verification code and the record is passed to HealthClubVerifyActivity under
 * registerrec. Errors become a toast.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import mo.gov.ssm.ssmic.model.ToastMessages;

class HealthClubRegisterRunnable implements Runnable {
    final HealthClubRegisterCallback outer;
    final int resultCode;
    final Object result;

    HealthClubRegisterRunnable(HealthClubRegisterCallback _callback, int _code, Object _result) {
        outer = _callback;
        resultCode = _code;
        result = _result;
    }

    @Override
    public void run() {
        outer.activity.dismissProgress();
        if (resultCode == 0) {
            // Code 0 with a null or empty result only closes the progress indicator.
            if (result != null && result.toString().length() > 0) {
                outer.register.setVerificationCode(result.toString());
                Intent verify = new Intent(outer.progress, HealthClubVerifyActivity.class);
                verify.putExtra("registerrec", outer.register);
                outer.activity.startActivity(verify);
            }
        } else {
            ToastMessages.showErrorCode(outer.progress, resultCode);
        }
    }
}
