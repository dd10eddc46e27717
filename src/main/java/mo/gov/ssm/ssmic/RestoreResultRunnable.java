/*
 * Applies the session lookup. On code 0 with a result, the Pair becomes the activity's session,
 * onSessionReady runs, and the session's two values are set as the activity result. Otherwise the
 * error is toasted and the activity closes.
 */
package mo.gov.ssm.ssmic;

import android.app.Activity;
import android.content.Intent;

import mo.gov.ssm.ssmic.model.Pair;
import mo.gov.ssm.ssmic.model.ToastMessages;

class RestoreResultRunnable implements Runnable {
    final BackupRestoreCallback outer;
    final int resultCode;
    final Object result;

    RestoreResultRunnable(BackupRestoreCallback _callback, int _code, Object _result) {
        outer = _callback;
        resultCode = _code;
        result = _result;
    }

    @Override
    public void run() {
        if (resultCode == 0 && result != null) {
            //Success
            outer.activity.session = (Pair)result;
            // onSessionReady runs after the assignment, so it sees the new session.
            outer.activity.onSessionReady();
            Intent data = new Intent();
            data.putExtra("mo.gov.ssm.ssmic.login_id", outer.activity.session.getFirst());
            data.putExtra("mo.gov.ssm.ssmic.username", outer.activity.session.getSecond());
            outer.activity.setResult(Activity.RESULT_OK, data);
        } else {
            //Failed
            ToastMessages.showErrorCode(outer.activity.getApplication(), resultCode);
            outer.activity.finish();
        }
    }
}
