/*
 * Builds the main settings list and keeps its login display in step with the login state. It shows
 * the login status, the language name and the app version. A click on the backup preference starts
 * that preference's activity for a result. A RESULT_OK answer to request code 12345 becomes a Pair
 * of login id and username for the LoginListener. showLogin and clearLogin also add or remove the
 * login on the backup intent, so the backup screen receives who is logged in.
 */
package mo.gov.ssm.ssmic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import java.util.Locale;

import mo.gov.ssm.ssmic.api.VersionApi;
import mo.gov.ssm.ssmic.model.Pair;
import mo.gov.ssm.ssmic.model.PreferencesManager;

public class SettingFragment extends PreferenceFragment {

    // Interfaces
    public interface LoginListener {
        void onLoginChanged(Pair pair);
    }

    // Members
    private Preference backupPreference;
    private LoginListener listener;
    private Preference loginPreference;

    /**
     * Restores the not-logged-in title and removes the login extras from the backup intent,
     * undoing what showLogin added.
     */
    public void clearLogin() {
        loginPreference.setTitle(R.string.notlogin);
        Intent intent = backupPreference.getIntent();
        intent.removeExtra("mo.gov.ssm.ssmic.login_id");
        intent.removeExtra("mo.gov.ssm.ssmic.username");
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the login preference is missing. Otherwise the title reads the logged-in
     * label, a colon and the username (second), and the backup intent carries the login id (first)
     * and username for its next launch.
     */
    public void showLogin(Pair pair) {
        loginPreference = findPreference(getString(R.string.K_LOGIN));
        if (loginPreference != null) {
            loginPreference.setTitle(String.format(
                    Locale.US, "%s: %s", getString(R.string.yeslogin), pair.getSecond()));
            Intent intent = backupPreference.getIntent();
            intent.putExtra("mo.gov.ssm.ssmic.login_id", pair.getFirst());
            intent.putExtra("mo.gov.ssm.ssmic.username", pair.getSecond());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Show login status
        loginPreference = findPreference(getString(R.string.K_LOGIN));
        // The title starts as not logged in; showLogin replaces it when a login arrives.
        loginPreference.setTitle(R.string.notlogin);

        // Set listener on backup
        backupPreference = findPreference(getString(R.string.backup));
        backupPreference.setOnPreferenceClickListener(new LoginPreferenceClickListener(this));

        // Show language
        Preference pref = findPreference(getString(R.string.K_LANG));
        pref.setSummary(PreferencesManager.getInstance().getLanguageName());

        // Show version
        Preference versionPref = findPreference(getString(R.string.K_VERSION));
        VersionApi versionService = new VersionApi(getActivity());
        String appVersion;
        try {
            appVersion = versionService.getAppVersion();
        } catch (Exception e) {
            // If the version cannot be read, 0.0 is shown instead, so the version title is still
            // built.
            appVersion = "0.0";
        }
        versionPref.setTitle(String.format("%s %s",
                getActivity().getString(R.string.appVersion), appVersion));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 12345 is the request code LoginPreferenceClickListener uses, so only that launch is
        // handled here; a result other than RESULT_OK leaves the display unchanged.
        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {
                Pair pair = new Pair();
                pair.setFirst(data.getStringExtra("mo.gov.ssm.ssmic.login_id"));
                pair.setSecond(data.getStringExtra("mo.gov.ssm.ssmic.username"));
                // Without a listener, the returned login is dropped.
                if (listener != null) {
                    listener.onLoginChanged(pair);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
