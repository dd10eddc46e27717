package mo.gov.ssm.ssmic;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

/**
 * Backup to local confirmed: asks for the storage permission first (answered in
 * NameListActivity.onRequestPermissionsResult), or backs up at once when it is granted.
 */
class BackupDialogListener implements DialogInterface.OnClickListener {
    final NameListActivity activity;

    BackupDialogListener(NameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, NameListActivity.PERMISSION_REQUEST_CODE);
        } else {
            activity.backupFiles();
        }
    }
}
