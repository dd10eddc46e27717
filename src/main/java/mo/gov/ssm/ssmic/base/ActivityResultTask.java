/*
 * Posted by BaseActivity.handleResult to finish a request on the handler's thread. It closes the
 * progress dialog, then starts the given intent when the code is 0, or shows a toast for the error
 * code otherwise.
 */
package mo.gov.ssm.ssmic.base;

import android.app.Activity;
import android.content.Intent;

import mo.gov.ssm.ssmic.model.ToastMessages;

class ActivityResultTask implements Runnable {
    final BaseActivity owner;
    final int resultCode;
    final Intent intent;
    final Activity activity;

    ActivityResultTask(BaseActivity ownerActivity, int code, Intent target, Activity hostActivity) {
        owner = ownerActivity;
        resultCode = code;
        intent = target;
        activity = hostActivity;
    }

    @Override
    public void run() {
        owner.dismissProgress();
        int code = resultCode;
        if (code == 0) {
            owner.startActivity(intent);
        } else {
            ToastMessages.showErrorCode(activity, code);
        }
    }
}
