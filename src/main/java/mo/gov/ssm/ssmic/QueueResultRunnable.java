/*
 * Shows the medicine queue status built by FullTextQueueCallback. On success the message becomes
 * FullTextActivity's content text; on failure an error with the numeric code is shown.
 */
package mo.gov.ssm.ssmic;

/**
 * Member methods are executed in UI thread
 */
class QueueResultRunnable implements Runnable {
    // Members
    final int code;
    final String message;
    final FullTextQueueCallback owner;

    QueueResultRunnable(FullTextQueueCallback owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.dismissProgress();
        if (code == 0) { // if result is success
            owner.activity.contentView.setText(message);
        } else {
            // The message is not used here: for example, a failure with code 3 shows the error
            // label followed by ": 3".
            owner.activity.showFormattedMessage(
                    "%s: %d", owner.activity.getString(R.string.error), code);
        }
    }
}
