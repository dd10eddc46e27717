/*
 * Forwards the last-backup lookup's code and result to LastBackupRunnable through the activity's
 * postToHandler, which is where the views get updated.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class BackupInfoCallback implements ResultCallback {
    final BackupRestoreActivity activity;

    BackupInfoCallback(BackupRestoreActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new LastBackupRunnable(this, code, result));
    }
}
