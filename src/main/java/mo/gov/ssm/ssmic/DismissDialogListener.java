package mo.gov.ssm.ssmic;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final DialogOwner owner;

    DismissDialogListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Depends on owner.listener having been set in DialogOwner.onAttach.
        owner.listener.onCancel();
    }
}
