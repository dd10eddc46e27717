/*
 * Dialog button listener bound to a NameListActivity; its onClick does nothing with the button or
 * the activity.
 */
package mo.gov.ssm.ssmic;

import android.content.DialogInterface;

class NameListDialogListener implements DialogInterface.OnClickListener {

    final NameListActivity activity;

    NameListDialogListener(NameListActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
