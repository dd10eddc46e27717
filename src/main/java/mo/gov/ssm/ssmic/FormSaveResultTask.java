/*
 * Applies the result of a readings form save to the activity reached through the listener. A zero
 * code counts as success: the confirmation is shown, all eight inputs are cleared and the record
 * is appended to the local history store. Any other code goes to ToastMessages as an error.
 */
package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.model.ToastMessages;

class FormSaveResultTask implements Runnable {
    final RecordReadingsListener owner;
    final int resultCode;

    FormSaveResultTask(RecordReadingsListener owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        owner.activity.dismissProgress();
        if (resultCode == 0) {
            owner.activity.showErrorMessage(R.string.saveOk);

            owner.activity.heightInput.setText("");
            owner.activity.weightInput.setText("");
            owner.activity.systolicInput.setText("");
            owner.activity.diastolicInput.setText("");
            owner.activity.pulseInput.setText("");
            owner.activity.glucoseInput.setText("");
            owner.activity.bmiInput.setText("");
            owner.activity.hoursInput.setText("");

            // A failure to store the record locally only shows its message. The success
            // confirmation has already been shown and the inputs stay cleared.
            try {
                owner.activity.historyStore.appendReading(owner.activity.record);
            } catch (Exception e) {
                owner.activity.showFormattedMessage(e.getMessage());
            }
        } else {
            ToastMessages.showErrorCode(owner.activity.context, resultCode);
        }
    }
}
