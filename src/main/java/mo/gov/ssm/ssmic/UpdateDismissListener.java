/*
 * Cancel button of the update prompt: it only marks the application as initialized and leaves the
 * update for another time.
 */
package mo.gov.ssm.ssmic;

import android.content.DialogInterface;

import mo.gov.ssm.ssmic.base.MyApplication;

class UpdateDismissListener implements DialogInterface.OnClickListener {
    final UpdateDialogTask dialog;

    UpdateDismissListener(UpdateDialogTask dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MyApplication.markInitialized();
    }
}
