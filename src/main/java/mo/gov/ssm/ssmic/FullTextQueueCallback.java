package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Flags;

class FullTextQueueCallback implements ResultCallback {
    // Members
    final FullTextActivity activity;

    FullTextQueueCallback(FullTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        String message;
        // A null result means there is no queue number. On failure the message stays empty and the
        // error code is shown instead.
        if (code == 0) { //if result is success
            if (data == null) { // no queue number
                message = activity.getString(R.string.medQueueNoNumber);
            } else {
                Flags flags = (Flags) data;
                if (!flags.isReady()) { // still waiting
                    message = activity.getString(R.string.medQueueNeedWait);
                } else if (!flags.isCollected()) { // ready, not taken yet
                    message = activity.getString(R.string.medQueueCanTake);
                } else { // already taken
                    message = activity.getString(R.string.medQueueTaked);
                }
            }
        } else {
            message = "";
        }
        // Posted so that the text view and dialogs are updated on the UI thread.
        activity.postToHandler(new QueueResultRunnable(this, code, message));
    }
}
