/*
 * Login screen that takes a username and password and submits them through AuthApi. onCreate fills
 * the username field from the last stored login id, masking it when it is longer than four
 * characters, while savedUsername keeps the real value. The text watcher is attached only after
 * that, so later edits replace savedUsername with the trimmed typed text. btLoginClick checks both
 * fields, shows progress and hands the outcome to LoginCallback. A failed check is thrown as an
 * exception, and its message is shown in the error label.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import mo.gov.ssm.ssmic.api.AuthApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.PreferencesManager;

/**
 * Government login page
 */
public class GovLoginActivity extends BaseActivity implements TextWatcher {
    PreferencesManager preferenceStore;
    Parcelable userData;
    private EditText usernameInput;
    TextView errorLabel;
    private EditText passwordInput;
    /**
     * The username actually sent at login; it can differ from what the field shows when the stored
     * id is masked.
     */
    String savedUsername;

	@Override
	public void afterTextChanged(Editable s) {
		// This runs on every edit, so after any change the field's content becomes the login name,
		// including any asterisks left over from the mask.
		savedUsername = usernameInput.getText().toString().trim();		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	public void btLoginClick(View view) {
		try {
			 // Clears any earlier message before this attempt.
			 errorLabel.setText("");
			 // Reads savedUsername rather than the field, so a masked prefill still sends the full
			 // stored id.
			 String username = savedUsername;
			 if (username == null || username.length() <= 0) {
				 throw new Exception(getString(R.string.errLogin));
			 }
			 String password = passwordInput.getText().toString().trim();
			 if (password.length() <= 0) {
				 throw new Exception(getString(R.string.errLogin));
			 }
			  			 
			 showProgress();
			 // Call the API to login to the system
			 AuthApi service = new AuthApi(this);
			 service.login(username, password, new LoginCallback(this));
		 } catch (Exception ex) {
			 // Both empty-field cases end here with the same errLogin text.
			 errorLabel.setText(ex.getMessage());
		 }
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gov_login);
        
        userData = getIntent().getParcelableExtra("mo.gov.ssm.ssmic.k_user_data");

        setTitle(R.string.govLogin);

        // Obtain the UI objects
        errorLabel = (TextView) findViewById(R.id.lbErrMsg);
        
        usernameInput = (EditText) findViewById(R.id.txUsername);
        
        usernameInput.setOnFocusChangeListener(new FocusClearListener(this));

        passwordInput = (EditText) findViewById(R.id.txPassword);

        preferenceStore = getSettings();
        
        savedUsername = preferenceStore.getLastLoginId();
        if ((savedUsername!= null)&&(savedUsername.length()>0)) {
        	View nextFocus = passwordInput;
        	// Example: "abcdef" becomes "ab**ef" and "abcde" becomes "ab*de"; ids of four or fewer
        	// characters are shown unchanged.
        	if (savedUsername.length()>4) {
        		// Mask all but the first two and last two characters
        		StringBuilder mask = new StringBuilder(savedUsername);
        		for (int i=2; i<savedUsername.length()-2;i++)
        			mask.setCharAt(i,'*');
        		usernameInput.setText(mask.toString());
        	} else
        		usernameInput.setText(savedUsername);
        	// When a username is already known, focus goes straight to the password field.
        	nextFocus.requestFocus();
        } else {
        	usernameInput.requestFocus();
        }
        
        // Attached after setText so that writing the masked text does not fire afterTextChanged
        // and overwrite savedUsername with asterisks.
        usernameInput.addTextChangedListener(this);
    }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
