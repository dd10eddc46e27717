package mo.gov.ssm.ssmic;

import android.preference.Preference;

/**
 * Starts the clicked preference's intent for a result. Request code 12345 must match the check in
 * SettingFragment.onActivityResult.
 */
class LoginPreferenceClickListener implements Preference.OnPreferenceClickListener {
    // Members
    final SettingFragment fragment;

    LoginPreferenceClickListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Start the preference's activity; the login result comes back in onActivityResult
        fragment.startActivityForResult(preference.getIntent(), 12345);
        // Returning true marks the click as handled.
        return true;
    }

}
