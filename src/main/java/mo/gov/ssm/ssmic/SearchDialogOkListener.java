/*
 * Handles the OK button in the manual number dialog and always cancels the dialog at the end. The
 * activity's source value decides where the typed text goes. Cases 1 to 6 start a new screen with
 * the text in k_data. Cases 7 to 9 hand the text back as RESULT_OK and finish the scanner
 * activity.
 */
package mo.gov.ssm.ssmic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class SearchDialogOkListener implements View.OnClickListener {
    final InputDialogClickListener input;
    final AlertDialog dialog;

    SearchDialogOkListener(InputDialogClickListener _input, AlertDialog _dialog) {
        input = _input;
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        String content = input.activity.dialogInput.getText().toString();
        // Empty input starts nothing and only closes the dialog.
        if (content != null && content.length() > 0) {
            Intent intent = null;
            switch (input.activity.source) {
                case 1:
                    intent = new Intent(input.activity, DrugKioskSearchResultActivity.class);
                    // Case 1 sends an int source, while cases 2 to 5 send strings, so each target
                    // reads the type it expects.
                    intent.putExtra("mo.gov.ssm.ssmic.k_source", 1);
                    intent.putExtra("mo.gov.ssm.ssmic.k_data", content);
                    break;
                case 2:
                    intent = new Intent(input.activity, FullTextActivity.class);
                    intent.putExtra("mo.gov.ssm.ssmic.k_source", "11");
                    intent.putExtra("mo.gov.ssm.ssmic.k_data", content);
                    // NO_HISTORY keeps this text screen off the back stack once the user leaves
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                    break;
                case 3:
                    intent = new Intent(input.activity, FullTextActivity.class);
                    intent.putExtra("mo.gov.ssm.ssmic.k_source", "12");
                    intent.putExtra("mo.gov.ssm.ssmic.k_data", content);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                    break;
                case 4:
                    intent = new Intent(input.activity, PharmacyWaitingQueueActivity.class);
                    intent.putExtra("mo.gov.ssm.ssmic.k_source", "10");
                    intent.putExtra("mo.gov.ssm.ssmic.k_data", content);
                    break;
                case 5:
                    intent = new Intent(input.activity, BloodDrawActivity.class);
                    intent.putExtra("mo.gov.ssm.ssmic.k_source", "15");
                    intent.putExtra("mo.gov.ssm.ssmic.k_data", content);
                    break;
                case 6:
                    // Case 6 sends no source extra, only the text.
                    intent = new Intent(input.activity, RadiQueueActivity.class);
                    intent.putExtra("mo.gov.ssm.ssmic.k_data", content);
                    break;
                case 7:
                case 8:
                case 9:
                    // Cases 7 to 9 return the text to whoever started the scanner and close the
                    // scanner, so no new screen opens.
                    intent = new Intent();
                    intent.putExtra("mo.gov.ssm.ssmic.k_data", content);
                    input.activity.setResult(Activity.RESULT_OK, intent);
                    input.activity.finish();
                    dialog.cancel();
                    return;
                default:
                    // An unrecognised source only closes the dialog.
                    dialog.cancel();
                    return;
            }
            input.activity.startActivity(intent);
        }
        dialog.cancel();
    }
}
