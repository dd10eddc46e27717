/*
 * Closes the login screen on success. With code 0 and a non-empty result, the saved username is
 * stored as the last login id. The result text and userData then go back to the caller as
 * RESULT_OK.
 */
package mo.gov.ssm.ssmic;

import android.app.Activity;
import android.content.Intent;

class LoginResultRunnable implements Runnable {
    final LoginCallback outer;
    final int resultCode;
    final Object result;

    LoginResultRunnable(LoginCallback _callback, int _code, Object _result) {
        outer = _callback;
        resultCode = _code;
        result = _result;
    }

    @Override
    public void run() {
        outer.activity.dismissProgress();
        if (resultCode == 0) {
            // Code 0 with a null or empty result leaves the screen open and shows no message.
            if (result != null && result.toString().length() > 0) {
                outer.activity.preferenceStore.saveLastLoginId(outer.activity.savedUsername);
                Intent response = new Intent();
                response.putExtra("mo.gov.ssm.ssmic.k_data", result.toString());
                response.putExtra("mo.gov.ssm.ssmic.k_user_data", outer.activity.userData);
                outer.activity.setResult(Activity.RESULT_OK, response);
                outer.activity.finish();
            }
        } else {
            // Any non-zero code shows the login error in the label instead of a toast.
            outer.activity.errorLabel.setText(R.string.errLogin);
        }
    }
}
