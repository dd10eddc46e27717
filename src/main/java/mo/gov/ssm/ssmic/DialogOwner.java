/*
 * Shows an agree/disagree confirmation dialog for saving and reports the agree choice to the
 * hosting activity, which must implement ConfirmListener.
 */
package mo.gov.ssm.ssmic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class DialogOwner extends DialogFragment {
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Set in onAttach, so it can only be used once the fragment is attached to its activity.
     */
    ConfirmListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ConfirmListener fails attachment with a message naming
        // that activity.
        try {
            listener = (ConfirmListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement ConfirmListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.selfHealthSaveConfirm)
                .setPositiveButton(R.string.agree, new ConfirmClickListener(this))
                .setNegativeButton(R.string.disagree, new DismissDialogListener(this));

        return builder.create();
    }
}
