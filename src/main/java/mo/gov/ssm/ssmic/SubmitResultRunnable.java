/*
 * Reports the result of submitting a health education question. On code 0 it builds a message from
 * submitOk plus a reminder for each checked reply option, shows it in a dialog, and resets the
 * form. A failure shows submitErr.
 */
package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.view.View;

class SubmitResultRunnable implements Runnable {
    final HealthEducationSubmitCallback outer;
    final int resultCode;

    SubmitResultRunnable(HealthEducationSubmitCallback _callback, int _code) {
        outer = _callback;
        resultCode = _code;
    }

    @Override
    public void run() {
        outer.activity.dismissProgress();
        if (resultCode == 0) {
            String message = outer.activity.activity.getString(R.string.submitOk);
            if (outer.activity.publicCheck.isChecked()) {
                // The reminders are joined with no separator. For example, with both boxes checked
                // the message is submitOk, then the public reminder, then the private reminder.
                message += outer.activity.activity.getString(R.string.publicReplyReminder);
            }
            if (outer.activity.privateCheck.isChecked()) {
                message += outer.activity.activity.getString(R.string.privateReplyReminder);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(outer.activity.activity);
            builder.setMessage(message).setPositiveButton("Ok", null);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The boxes are cleared only after the message has been built from their states.
            outer.activity.publicCheck.setChecked(false);
            outer.activity.privateCheck.setChecked(false);
            // The email field is hidden, but its text is kept.
            outer.activity.emailInput.setVisibility(View.INVISIBLE);
            outer.activity.questionInput.setText("");
        } else {
            outer.activity.showErrorMessage(R.string.submitErr);
        }
    }
}
