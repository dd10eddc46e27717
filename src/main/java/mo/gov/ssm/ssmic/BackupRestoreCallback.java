package mo.gov.ssm.ssmic;

import net.client.api.callback.ResultCallback;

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
