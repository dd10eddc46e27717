package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.model.ToastMessages;

class PregnancySaveResultTask implements Runnable {
    final PregnancyGlycosuriaCallback owner;
    final int resultCode;

    PregnancySaveResultTask(PregnancyGlycosuriaCallback owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // The progress indicator is closed first, on success and on failure alike.
        owner.activity.dismissProgress();
        // A code of 0 means success. Any other value is passed to ToastMessages.showErrorCode.
        if (resultCode == 0) {
            owner.activity.showErrorMessage(R.string.saveOk);

            owner.activity.bgInput.setText("");
            // setChecked does not fire click handlers, so rbClick is called directly to bring the
            // dependent views into line with the value choice.
            owner.activity.valueRadio.setChecked(true);
            owner.activity.rbClick(owner.activity.valueRadio);

            try {
                owner.activity.historyStore.appendRecord(owner.activity.record);
            } catch (Exception e) {
                owner.activity.showFormattedMessage(e.getMessage());
            }
        } else {
            ToastMessages.showErrorCode(owner.activity, resultCode);
        }
    }
}
