/*
 * Logs the user out when the dialog's button is pressed: it asks the server to end the session,
 * then forgets the stored access token and the login locally.
 */
package mo.gov.ssm.ssmic;

import android.content.DialogInterface;

/**
 * Member methods are executed in UI thread
 */
class DynamicMenuClickListener implements DialogInterface.OnClickListener {
    // Members
    final DynamicMenuListActivity activity;

    DynamicMenuClickListener(DynamicMenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception from the server call is swallowed, so the local logout below still runs
        // when that call fails.
        try {
            activity.authApi.logout(activity.loginInfo.getFirst());
        } catch (Exception e) {
            // Keep silence
        }
        activity.preferences.clearAccessToken();
        activity.setLoginInfo(null);
    }
}
