package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mo.gov.ssm.ssmic.api.AuthApi;
import mo.gov.ssm.ssmic.api.BackupApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.HealthHistory;
import mo.gov.ssm.ssmic.model.Measurement;
import mo.gov.ssm.ssmic.model.Pair;
import mo.gov.ssm.ssmic.model.PregnancyHistoryStore;

/**
 * Backs up the health history and the pregnancy log to the service under the signed-in login id,
 * and restores them. Without a session the user signs in first (request 12345).
 */
public class BackupRestoreActivity extends BaseActivity {
    Context activity;
    BackupApi api;
    Pair session;
    Measurement lastBackup;
    TextView lastBackupText;
    /** Restore: enabled once a backup is found. */
    Button restoreButton;
    HealthHistory hhHistory;
    PregnancyHistoryStore pbgHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_restore);
        activity = this;
        api = new BackupApi(this);
        hhHistory = new HealthHistory(getFilesDir());
        pbgHistory = new PregnancyHistoryStore(getFilesDir());
        lastBackupText = (TextView) findViewById(R.id.lbLastBackup);
        restoreButton = (Button) findViewById(R.id.btRestore);

        AuthApi auth = new AuthApi(this);
        if (auth.getToken() == null) {
            startActivityForResult(new Intent(this, GovLoginActivity.class), 12345);
        } else {
            auth.fetchProfile(new BackupRestoreCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12345) {
            if (resultCode == RESULT_OK) {
                new AuthApi(this).fetchProfile(new BackupRestoreCallback(this));
            } else {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    void onSessionReady() {
        api.getBackup(session.getFirst(), new BackupInfoCallback(this));
    }

    public void btBackupClick(View view) {
        try {
            new AlertDialog.Builder(this).setMessage(R.string.confirmBackup)
                    .setPositiveButton(R.string.backup, new BackupClickListener(this, hhHistory.readContent(), pbgHistory.readContent()))
                    .setNegativeButton(R.string.cancel, null).show();
        } catch (Exception e) {
            showErrorMessage(R.string.errLoadData);
        }
    }

    public void btRestoreClick(View view) {
        new AlertDialog.Builder(this).setMessage(R.string.confirmRestore)
                .setPositiveButton(R.string.restore, new RestoreClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
