/*
 * Shows the update prompt when a newer version is found. Its two buttons go to
 * `UpdateOpenStoreListener` and `UpdateDismissListener`, which reach the activity through this
 * task's `owner`.
 */
package mo.gov.ssm.ssmic;

import android.app.AlertDialog;

class UpdateDialogTask implements Runnable {
    final VersionCheckCallback owner;
    UpdateDialogTask(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Built from the callback's stored context, and run through the handler so the dialog is
        // created on the main thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setMessage(R.string.notifyUpdate)
                .setPositiveButton(R.string.update, new UpdateOpenStoreListener(this))
                .setNegativeButton(R.string.cancel, new UpdateDismissListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
