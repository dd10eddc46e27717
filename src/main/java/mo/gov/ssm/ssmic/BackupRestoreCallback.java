/*
 * Forwards the session request's code and result to RestoreResultRunnable through postToHandler.
 * That runnable either stores the session or closes the activity.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class BackupRestoreCallback implements ResultCallback {
    final BackupRestoreActivity activity;

    BackupRestoreCallback(BackupRestoreActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new RestoreResultRunnable(this, code, result));
    }
}
