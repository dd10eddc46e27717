/*
 * Closes the progress indicator. On code 0 it shows the healthClubVerifyMsg text through
 * showErrorMessage; otherwise it toasts the error code. Nothing else on the screen changes.
 */
package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.model.ToastMessages;

class HealthClubVerifyResultRunnable implements Runnable {
    final HealthClubVerifyMsgCallback outer;
    final int resultCode;

    HealthClubVerifyResultRunnable(HealthClubVerifyMsgCallback _outer, int _code) {
        outer = _outer;
        resultCode = _code;
    }

    @Override
    public void run() {
        outer.activity.dismissProgress();
        if (resultCode == 0) {
            outer.activity.showErrorMessage(R.string.healthClubVerifyMsg);
        } else {
            ToastMessages.showErrorCode(outer.activity.activity, resultCode);
        }
    }
}
