/*
 * Opens a non-cancelable dialog for typing a number by hand. It uses the activity's prepared
 * dialog view and that view's OK and Cancel buttons.
 */
package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.view.View;

class InputDialogClickListener implements View.OnClickListener {
    final BarcodeScannerActivity activity;

    InputDialogClickListener(BarcodeScannerActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("請輸入編號");
        builder.setIcon(R.drawable.input);
        builder.setCancelable(false);
        // This runs before setView, because setView reads activity.dialogView.
        activity.prepareInputDialog();
        builder.setView(activity.dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The listeners are attached after create so each one holds the dialog it has to cancel.
        activity.okButton.setOnClickListener(new SearchDialogOkListener(this, dialog));
        activity.cancelButton.setOnClickListener(new DialogCancelListener(this, dialog));
    }
}
