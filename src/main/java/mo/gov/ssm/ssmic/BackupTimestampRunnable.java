/*
 * Records a successful backup on the screen. It stamps the current local time, stores the uploaded
 * text as the activity's lastBackup, and updates the last-backup label before showing a success
 * toast.
 */
package mo.gov.ssm.ssmic;

import java.util.Calendar;
import java.util.Locale;

import mo.gov.ssm.ssmic.model.Measurement;
import mo.gov.ssm.ssmic.model.ToastMessages;

class BackupTimestampRunnable implements Runnable {
    final BackupWriteCallback outer;

    BackupTimestampRunnable(BackupWriteCallback _outer) {
        outer = _outer;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the plus one. For example, a MONTH of 2 prints as 03
        // and an hour of 9 prints as 09. Locale.US keeps the digits ASCII.
        String timestamp = String.format(Locale.US, "%d/%02d/%02d %02d:%02d:%02d", now.get(Calendar.YEAR), (now.get(Calendar.MONTH) + 1), now.get(Calendar.DATE), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        // The builder is the same object that was uploaded, so the stored copy matches what the
        // server received.
        outer.outer.activity.lastBackup = new Measurement(outer.outer.activity.session.getFirst(), outer.builder.toString(), timestamp);
        outer.outer.activity.lastBackupText.setText(String.format(Locale.US, "%s %s", outer.outer.activity.getString(R.string.lastBackup), outer.outer.activity.lastBackup.getLastBackupDate()));
        ToastMessages.showToast(outer.outer.activity.activity, R.string.backupOk);
    }
}
