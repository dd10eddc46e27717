/*
 * Counts chunk replies on the NameListActivity that owns the upload. After the last reply, it
 * queues the closing message through postRunnable.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

/**
 * One log chunk's upload reply. Once every chunk has answered, the progress closes and the outcome
 * is shown: uploadDataFailed when any chunk failed.
 */
class UploadCallback implements ResultCallback {
    final UploadDialogListener owner;

    UploadCallback(UploadDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result, int status) {
        final NameListActivity activity = owner.activity;
        boolean finished;
        // The lock on the activity makes each increment and the total comparison one step. With
        // uploadTotal fixed and the counts only rising, exactly one reply sees the sum reach it.
        // With 3 chunks answering 0, 5 and 0, the third reply sets finished and uploadDataFailed
        // is shown.
        synchronized (activity) {
            if (status == 0) {
                activity.uploadDone++;
            } else {
                activity.uploadFailed++;
            }
            finished = activity.uploadDone + activity.uploadFailed == activity.uploadTotal;
        }
        if (finished) {
            activity.postRunnable(new Runnable() {
                @Override
                public void run() {
                    activity.dismissProgress();
                    activity.showMessage(activity.getString(activity.uploadFailed > 0 ? R.string.uploadDataFailed : R.string.uploadDataOk));
                }
            });
        }
    }
}
