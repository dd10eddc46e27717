package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import mo.gov.ssm.ssmic.api.HealthCodeApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.LogWriter;
import mo.gov.ssm.ssmic.model.ToastMessages;

/**
 * Health-code check: a code is looked up with the service and each check is logged in the day's
 * log file. The upload menu (shown when the service allows it) leads to the log list.
 */
public class CheckHealthCodeActivity extends BaseActivity {
    private EditText codeInput;
    private TextView resultLabel;
    EditText locationCodeInput, verifyCodeInput;
    Context context;

    void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    public void btCheckClick(View btn) {
        final String code = codeInput.getText().toString().trim();
        resultLabel.setText("");
        showProgress();
        new HealthCodeApi(this).getInfo(code, new HealthCodeInfoCallback(this, code));
    }

    /**
     * A successful reply is shown and logged with the code; an error code is shown as a toast and
     * not logged.
     */
    void showInfo(String code, Object result, int status) {
        dismissProgress();
        if (status == 0) {
            resultLabel.setText(result.toString());
            try {
                new LogWriter(getFilesDir()).writeLog(String.format("%s %s", code, result));
            } catch (Exception e) {
                showErrorMessage(R.string.error);
            }
        } else {
            ToastMessages.showErrorCode(context, status);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The upload item is added only when the service's reply allows it (CheckHealthCodeTask).
        new HealthCodeApi(this).getBtnStatus(new CheckHealthCodeCallback(this, menu));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.upload) {
            final View view = getLayoutInflater().inflate(R.layout.health_code_upload, null);
            locationCodeInput = (EditText) view.findViewById(R.id.txLocationCode);
            verifyCodeInput = (EditText) view.findViewById(R.id.txPassword);
            final AlertDialog dlg = new AlertDialog.Builder(this).setTitle(R.string.uploadHealthCodeLog).setView(view)
                    .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).create();
            dlg.show();
            // Set after show, so a tap does not close the dialog before the reply.
            dlg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SubmitClickListener(this, dlg));
            dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(this, dlg));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_health_code);
        context = this;
        codeInput = (EditText) findViewById(R.id.txCode);
        resultLabel = (TextView) findViewById(R.id.lbResult);
    }
}
