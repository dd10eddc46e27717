/*
 * Form for sending a health education question as public, private or both. onCreate binds the
 * views, shows progress and asks ReplyApi for all categories through HealthEducationCallback.
 * submitEnquiry later uses the same ReplyApi instance. btSubmitClick copies the trimmed email and
 * question into fields and checks them in a fixed order. Only then does it submit, with
 * HealthEducationSubmitCallback taking the reply.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import mo.gov.ssm.ssmic.api.ReplyApi;
import mo.gov.ssm.ssmic.base.BaseActivity;

public class HealthEducationAskActivity extends BaseActivity implements MarkerInterface {
    BaseActivity activity;
    CheckBox publicCheck;
    CheckBox privateCheck;
    EditText emailInput;
    EditText questionInput;
    private Button submitButton;
    private String email;
    private String question;
    /**
     * Set to 5 in onCreate and sent unchanged with every question.
     */
    int defaultEnquiryType;
    /**
     * Created in onCreate, which submitEnquiry relies on.
     */
    private ReplyApi service;

    private void submitEnquiry() {
        showProgress();
        // Sends the email and question captured by btSubmitClick, so it must run after they are
        // set.
        service.submitQuestion(publicCheck.isChecked(),
                privateCheck.isChecked(),
                email,
                defaultEnquiryType,
                question,
                new HealthEducationSubmitCallback(this));
    }
    public void btSubmitClick(View view) {
        try {
            email = emailInput.getText().toString().trim();
            question = questionInput.getText().toString().trim();
            // The type is checked first, then the email only when private is ticked, then the
            // question. The first failure shows its message and nothing is sent.
            if ((!publicCheck.isChecked())&&(!privateCheck.isChecked())) {
                showErrorMessage(R.string.missingEnquiryType);
            }
            else if ((privateCheck.isChecked())&&(email.length()<=0)) {
                showErrorMessage(R.string.missingEmail);
            } else if (question.length()<=0) {
                showErrorMessage(R.string.missingQuestion);
            }
            else {
                submitEnquiry();
            }
        } catch (Exception ex) {
            showErrorMessage(R.string.submitErr);
        }
    }

    public void ckPrivateClick(View view) {

        if (privateCheck.isChecked()) {
            emailInput.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the field's layout space; btSubmitClick still reads the email even
            // while it is hidden.
            emailInput.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_education_ask);
        activity = this;

        // Bind the components with the corresponding object first
        publicCheck = (CheckBox)findViewById(R.id.ckPublic);
        privateCheck = (CheckBox) findViewById(R.id.ckPrivate);
        emailInput = (EditText) findViewById(R.id.txEmail);
        questionInput = (EditText) findViewById(R.id.txQuestion);
        submitButton = (Button) findViewById(R.id.btSubmit);
        defaultEnquiryType = 5;

        // Progress is shown before the category load, and HealthEducationCallback receives the
        // result.
        showProgress();
        service= new ReplyApi(this);
        try {
            service.getAllCategories(new HealthEducationCallback(this));
        } catch (Exception ex) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
    }
}
