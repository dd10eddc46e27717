/*
 * Shows the server's last backup. On code 0 with a result, it stores the result as lastBackup,
 * shows its date in the label and enables the restore button. Otherwise the screen stays as it is.
 */
package mo.gov.ssm.ssmic;

import java.util.Locale;

import mo.gov.ssm.ssmic.model.Measurement;

class LastBackupRunnable implements Runnable {
    final BackupInfoCallback outer;
    final int resultCode;
    final Object result;

    LastBackupRunnable(BackupInfoCallback _callback, int _code, Object _result) {
        outer = _callback;
        resultCode = _code;
        result = _result;
    }

    @Override
    public void run() {
        if (resultCode == 0 && result != null) {
            // The result must be a Measurement, because RestoreClickListener later reads its data.
            outer.activity.lastBackup = (Measurement)result;
            outer.activity.lastBackupText.setText(String.format(Locale.US, "%s %s", outer.activity.getString(R.string.lastBackup), outer.activity.lastBackup.getLastBackupDate()));
            outer.activity.restoreButton.setEnabled(true);
        }
    }
}
