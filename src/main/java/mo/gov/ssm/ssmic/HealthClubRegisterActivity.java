/*
 * Health club enrolment form that checks sex, birth year and phone number, then asks RegisterApi
 * to send a verification code. Each check throws an exception carrying a string resource message,
 * and the single catch shows that message, so only the first failing check is reported. The
 * checked Applicant goes to HealthClubRegisterCallback together with the activity. currentYear is
 * fixed in onCreate and is the upper bound for birth years.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import java.util.Calendar;

import mo.gov.ssm.ssmic.api.RegisterApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Applicant;

public class HealthClubRegisterActivity extends BaseActivity {
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private EditText birthYearInput;
    private EditText telInput;
    /**
     * Captured once in onCreate, so a screen left open across a year change keeps the older upper
     * bound.
     */
    private int currentYear;

    public void btContinueClick(View view) {
        // Perform some basic validation on user inputs
        try {
            Applicant data = new Applicant();

            if (maleButton.isChecked()) {
                data.setMale();
            } else if (femaleButton.isChecked()) {
                data.setFemale();
            } else {
                // Reached when neither radio button is checked; the message is the sex label
                // resource.
                throw new Exception(getString(R.string.sex));
            }

            // Validate the birthday year
            String birthYear = birthYearInput.getText().toString().trim();
            if (birthYear.length() <= 0) {
                throw new Exception(getString(R.string.healthClubBirthdayYearMissing));
            }
            // Non-numeric text makes parseInt throw NumberFormatException, and the catch then
            // shows that exception's own message.
            data.setBirthYear(Integer.parseInt(birthYear));
            // Accepts 1900 through the current year inclusive; 1899 or any later year is rejected.
            if ((data.getBirthYear()<1900)||(data.getBirthYear() > currentYear)) {
                throw new Exception(getString(R.string.healthClubBirthdayYearError));
            }
            // See if phone number is entered and is valid
            data.setPhone(telInput.getText().toString().trim());
            if (data.getPhone().length() <= 0) {
                throw new Exception(getString(R.string.healthClubTelMissing));
            }

            // The number must be exactly eight characters and begin with 6. "61234567" passes,
            // while "6123456" and "51234567" fail. Only the first character is checked.
            if ((data.getPhone().length() != 8)||(!data.getPhone().startsWith("6"))) {
                throw new Exception(getString(R.string.healthClubTelError));
            }

            // Progress is shown only after every check passes, so a rejected form never leaves a
            // spinner.
            showProgress();
            RegisterApi api = new RegisterApi(this);
            api.sendCode(data, new HealthClubRegisterCallback(this, data, this));
        } catch (Exception ex) {
            showFormattedMessage(ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_club_register);

        setTitle(R.string.healthClubEnroll);

        // Bind the UI component to the corresponding object
        birthYearInput = (EditText)findViewById(R.id.txBirthdayYear);
        telInput = (EditText)findViewById(R.id.txTel);
        maleButton = (RadioButton)findViewById(R.id.rbMale);
        femaleButton = (RadioButton)findViewById(R.id.rbFemale);

        // Get current year
        Calendar currentDate = Calendar.getInstance();
        currentYear = currentDate.get(Calendar.YEAR);
    }
}
