/*
 * Closes the progress indicator. On success with "Y" it adds the upload entries to the menu
 * captured by the callback; any other successful reply clears old logs instead.
 */
package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.model.LogReader;
import mo.gov.ssm.ssmic.model.ToastMessages;

/**
 * Runs through the activity's handler after the upload-button status request. Code 0 is success,
 * and any other code is shown as an error.
 */
class CheckHealthCodeTask implements Runnable {

    final CheckHealthCodeCallback owner;
    final int code;
    final Object data;

    CheckHealthCodeTask(CheckHealthCodeCallback owner, int code, Object data) {
        this.owner = owner;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        // Dismissed first, so the progress indicator closes whatever the outcome.
        owner.activity.dismissProgress();
        if (code == 0) {
            // Any value other than exactly "Y", such as "N" or an empty string, leads to the log
            // clean-up branch.
            if ("Y".equals(data.toString())) {
                owner.activity.getMenuInflater().inflate(R.menu.upload, owner.menu);
            } else {
                final LogReader reader = new LogReader(owner.activity.getFilesDir());
                try {
                    reader.deleteOldLogs();
                } catch (Exception e) {
                    // A failure while deleting logs is shown as a general error; the menu is left
                    // unchanged.
                    owner.activity.showErrorMessage(R.string.error);
                }
            }
        } else {
            ToastMessages.showErrorCode(owner.activity.context, code);
        }

    }
}
