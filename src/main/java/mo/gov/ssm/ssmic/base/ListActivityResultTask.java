/*
 * The BaseListActivity form of ActivityResultTask. It closes the progress dialog, then either
 * starts the prepared intent for code 0 or shows a toast on the given list activity for any other
 * code.
 */
package mo.gov.ssm.ssmic.base;

import android.app.ListActivity;
import android.content.Intent;

import mo.gov.ssm.ssmic.model.ToastMessages;

class ListActivityResultTask implements Runnable {
    final BaseListActivity owner;
    final int resultCode;
    final Intent intent;
    final ListActivity activity;

    ListActivityResultTask(BaseListActivity ownerActivity, int code,
                           Intent target, ListActivity hostActivity) {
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
