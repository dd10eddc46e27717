package mo.gov.ssm.ssmic;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import mo.gov.ssm.ssmic.base.MyApplication;

/**
 * Update button of the update prompt: marks the application as initialized, then builds a view
 * intent for the app's store listing.
 */
class UpdateOpenStoreListener implements DialogInterface.OnClickListener {
    final UpdateDialogTask updateDialog;

    UpdateOpenStoreListener(UpdateDialogTask dialog) {
        this.updateDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        MyApplication.markInitialized();
        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=mo.gov.ssm.ssmic");
        final Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // The intent is handed to `handleResult` with code 0, not started directly here.
        updateDialog.owner.activity.handleResult(0, i);
    }
}
