/*
 * Builds a backup string from two sections and sends it to the server under the session's first
 * value. Each section is tagged with its own marker and is left out when it is empty.
 * BackupWriteCallback keeps the same builder, so a successful write can be recorded locally with
 * exactly the text that was sent.
 */
package mo.gov.ssm.ssmic;

import android.content.DialogInterface;

class BackupClickListener implements DialogInterface.OnClickListener {
    final BackupRestoreActivity activity;
    final String header;
    final String payload;

    BackupClickListener(BackupRestoreActivity _activity, String _header, String _payload) {
        activity = _activity;
        header = _header;
        payload = _payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The extra 100 chars leave room for the markers, so the builder does not have to grow
            // while appending.
            StringBuilder builder = new StringBuilder(header.length() + payload.length() + 100);
            if (header.length() > 0) {
                builder.append("<|[HH]|>");
                builder.append(header);
            }
            if (payload.length() > 0) {
                builder.append("<|[PBG]|>");
                builder.append(payload);
            }
            // Any exception here, including one from a null session, is swallowed and no message
            // is shown.
            activity.api.backup(activity.session.getFirst(), builder.toString(), new BackupWriteCallback(this, builder));
        } catch (Exception e) {
            //Ignore
        }
    }
}
