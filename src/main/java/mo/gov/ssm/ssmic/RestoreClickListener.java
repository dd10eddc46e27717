/*
 * Splits the stored backup text into marker-tagged sections and writes each known section back to
 * its history store. The outcome is reported in a toast: either success or the failure's message.
 */
package mo.gov.ssm.ssmic;

import android.content.DialogInterface;

import mo.gov.ssm.ssmic.model.ToastMessages;

class RestoreClickListener implements DialogInterface.OnClickListener {
    final BackupRestoreActivity activity;

    RestoreClickListener(BackupRestoreActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String data = activity.lastBackup.getData();
            // Each section runs from one <|[ up to the next one. For example,
            // <|[HH]|>abc<|[PBG]|>xyz splits into <|[HH]|>abc and <|[PBG]|>xyz. Text before the
            // first marker is ignored, and text with no marker writes nothing but still reports
            // success.
            int start = data.indexOf("<|[");
            while (start >= 0) {
                int next = data.indexOf("<|[", start + 3);
                String section = (next != -1) ? data.substring(start, next) : data.substring(start);
                // A section with no closing ]|> stops the restore with the load error message.
                // Sections written before it stay written.
                int stop = section.indexOf("]|>");
                if (stop == -1) {
                    throw new Exception(activity.getString(R.string.errLoadData));
                }
                stop += 3;
                String header = section.substring(0, stop);
                // Sections with any other marker are skipped.
                if (header.equals("<|[HH]|>")) {
                    activity.hhHistory.writeContent(section.substring(stop));
                } else if (header.equals("<|[PBG]|>")) {
                    activity.pbgHistory.writeContent(section.substring(stop));
                }
                // next is -1 after the last section, which ends the loop.
                start = next;
            }
            ToastMessages.showToast(activity.activity, R.string.restoreOk);
        } catch (Exception e) {
            ToastMessages.showFormattedToast(activity.activity, e.getMessage());
        }
    }
}
