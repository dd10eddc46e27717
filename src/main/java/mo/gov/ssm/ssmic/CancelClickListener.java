/*
 * Closes the health-code dialog it was built with when its button is clicked, with no other
 * action.
 */
package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CheckHealthCodeActivity activity;
    final AlertDialog dialog;

    CancelClickListener(CheckHealthCodeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancelling dismisses the dialog and sends no request.
        dialog.cancel();
    }
}
