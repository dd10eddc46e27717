/*
 * Final enrolment step: checks the typed code against the one held in the Applicant from the
 * previous screen, then registers that Applicant through RegisterApi. The Applicant arrives as the
 * "registerrec" parcelable extra read in onCreate, so both buttons depend on that extra. The
 * resend button asks RegisterApi to send the code again, and HealthClubVerifyMsgCallback handles
 * the reply.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import mo.gov.ssm.ssmic.api.RegisterApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Applicant;

public class HealthClubVerifyActivity extends BaseActivity {
    private Applicant registerRecord;
    private EditText codeInput;
    BaseActivity activity;

    public void btOkClick(View view) {
        // Perform some basic validation on user inputs
        try {
            // Validate code entry first
            String code = codeInput.getText().toString().trim();
            // The code must be exactly four characters and equal the stored one; "123" and a
            // mismatched "1234" give the same invalid-code message.
            if ((code.length() != 4)||(!code.equals(registerRecord.getVerificationCode()))) {
                throw new Exception(getString(R.string.healthClubInvalidCode));
            }
            // Commit user's input to the back-end
            showProgress();
            // The comparison happens on the device, so register is only called with a code that
            // already matched.
            RegisterApi api = new RegisterApi(this);
            api.register(registerRecord, new HealthClubVerifyCallback(this));
        } catch (Exception ex) {
            showFormattedMessage(ex.getMessage());
        }
    }
    public void btResendClick(View view) {
        try {
            // Resend has no input checks; progress is shown and the callback is given the
            // activity.
            showProgress();
            RegisterApi api = new RegisterApi(this);
            api.resendCode(registerRecord, new HealthClubVerifyMsgCallback(this));
        } catch (Exception ex) {
            showFormattedMessage(ex.getMessage());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_club_verify);
        activity = this;

        // Get the record from the intent
        Intent intent = getIntent();
        registerRecord = intent.getParcelableExtra("registerrec");

        setTitle(R.string.healthClubEnroll);

        // Bind the UI component to the corresponding object
        codeInput = (EditText)findViewById(R.id.txCode);
    }
}
