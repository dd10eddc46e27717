/*
 * Handles the Cancel button of the number-entry dialog built by InputDialogClickListener; all it
 * does is cancel the dialog it was given.
 */
package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final InputDialogClickListener input;
    final AlertDialog dialog;

    DialogCancelListener(InputDialogClickListener _input, AlertDialog _dialog) {
        input = _input;
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
