package mo.gov.ssm.ssmic;

import net.client.api.callback.ResultCallback;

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
