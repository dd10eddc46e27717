/*
 * Dialog click handler for logout that works directly on SettingActivity's service, settings,
 * settingFragment and loggedIn fields.
 */
package mo.gov.ssm.ssmic;

import android.content.DialogInterface;

/**
 * Logout confirmed on the settings screen. Server logout errors are ignored, so the local login
 * is always cleared.
 */
class SettingResetListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingResetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so every button given this listener signs out.
        try {
            activity.service.logout(activity.loginId);
        } catch (Exception e) {
            // Keep silence
        }
        activity.settings.clearAccessToken();
        activity.settingFragment.clearLogin();
        activity.loggedIn = false;
        // Runs last, so the menu is rebuilt with loggedIn already false.
        activity.invalidateOptionsMenu();
    }
}
