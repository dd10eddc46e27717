/*
 * Hosts the settings screen. It shows SettingFragment, requests the user's profile, and adds a
 * logout menu item once a login has been applied. When the language or the health info switch
 * changes, it moves the push topic subscriptions both in Firebase Messaging and on the server
 * through TopicApi, then restarts the activity. Preference changes are handled only between
 * onResume and onPause.
 */
package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import com.google.firebase.messaging.FirebaseMessaging;

import mo.gov.ssm.ssmic.api.AuthApi;
import mo.gov.ssm.ssmic.api.TopicApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Pair;
import mo.gov.ssm.ssmic.model.PreferencesManager;

public class SettingActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        SettingFragment.LoginListener, PreferenceFragment.OnPreferenceStartFragmentCallback {

    // Members
    private SharedPreferences preferences;
    SettingFragment settingFragment;
    PreferencesManager settings;
    AuthApi service;
    String loginId;
    /**
     * Read by onCreateOptionsMenu to decide whether the logout item is shown.
     */
    boolean loggedIn;

    @Override
    public void onLoginChanged(Pair pair) {
        applyLogin(pair);
    }

    /**
     * Records the login, shows it in the fragment and rebuilds the options menu so the logout item
     * appears. It must run only after the fragment's onActivityCreated, because showLogin reads
     * the backup preference that method sets.
     */
    public void applyLogin(Pair pair) {
        loginId = pair.getFirst();
        settingFragment.showLogin(pair);
        loggedIn = true;
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setting);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The topic switches' stored defaults are written before the listener is registered, so
        // showing a switch for the first time changes no setting.
        PreferenceManager.setDefaultValues(this, R.xml.preferences_pushmsg, false);
        settingFragment = new SettingFragment();
        settingFragment.setListener(this);

        // Starts logged out, so no logout item shows until applyLogin runs.
        loggedIn = false;
        settings = getSettings();
        service = new AuthApi(this);
        // A failure to start the profile request is ignored, and the screen stays in its
        // not-logged-in state.
        try {
            service.fetchProfile(new SettingCallback(this));
        } catch (Exception e) {
            // Keep silence
        }

        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, settingFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs again after invalidateOptionsMenu, so the logout item appears only while
        // loggedIn is true.
        if (loggedIn) {
            getMenuInflater().inflate(R.menu.logout, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The confirm button runs SettingResetListener; Cancel has no listener and only
                // closes the dialog.
                builder.setMessage(R.string.confirmLogout).setPositiveButton(R.string.logout,
                        new SettingResetListener(this)).setNegativeButton(R.string.cancel, null);
                builder.create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so preference changes made while the activity
        // is paused are not handled.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragment pFragment, Preference pref) {
        // Every preference that opens a sub-screen gets a PushMessageFragment here, whatever
        // fragment the preference names; the preference's extras become that fragment's arguments.
        Bundle bundle = pref.getExtras();
        Fragment frag = new PushMessageFragment();
        frag.setArguments(bundle);
        frag.setTargetFragment(pFragment, 0);
        // Adding to the back stack lets Back return to the main settings list.
        getFragmentManager().beginTransaction().replace(android.R.id.content, frag)
                .addToBackStack(null).commit();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // This local settings is fetched again and hides the field of the same name.
        PreferencesManager settings = getSettings();
        TopicApi topicService;
        String topic;
        String topicWithSuffix;
        if (key.equals(this.getString(R.string.K_LANG))) { // Language preference changed
            // When the language key fires but isLanguageChanged is false, the method returns
            // before any topic change or restart.
            if (!settings.isLanguageChanged()) { // Language unchanged: nothing to do
                return;
            }

            topicService = new TopicApi(this);
            // Remove push notification topics of the old locale
            String[] topics = {this.getString(R.string.K_FCM_TOPIC_HEALTH_INFO)};
            // Unsubscribing uses the topic names of the old language, because settings has not
            // been reloaded yet.
            for (String t : topics) {
                if (settings.isHealthTopicOn(t)) {
                    topicWithSuffix = settings.langSuffixKey(t);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topicWithSuffix); // Remove old locale
                    try {
                        topicService.unsubscribeTopic(topicWithSuffix, new SettingUnsubscribeCallback(this));
                    } catch (Exception e) {
                        // Keep silence
                    }
                }
            }

            // Reloading before the second loop makes langSuffixKey build names for the new
            // language, so each enabled topic moves from its old-language name to its new-language
            // name.
            settings.init(this); // Reload
            // Add push notification topics of the new locale
            for (String t : topics) {
                if (settings.isHealthTopicOn(t)) {
                    topicWithSuffix = settings.langSuffixKey(t);
                    FirebaseMessaging.getInstance().subscribeToTopic(topicWithSuffix); // Add new locale
                    try {
                        topicService.subscribeTopic(topicWithSuffix, new SettingSubscribeCallback(this));
                    } catch (Exception e) {
                        // Keep silence
                    }
                }
            }
        } else if (key.equals(this.getString(R.string.K_FCM_TOPIC_HEALTH_INFO))) {
            topic = this.getString(R.string.K_FCM_TOPIC_HEALTH_INFO);
            topicWithSuffix = settings.langSuffixKey(topic);
            topicService = new TopicApi(this);
            // The reload makes isHealthTopicOn read the switch's new value; topicWithSuffix was
            // already built before it.
            settings.init(this);
            // One try covers both calls in each branch, so an exception from the Firebase call
            // skips the server call, and any error is ignored.
            try {
                if (settings.isHealthTopicOn(topic)) {
                    FirebaseMessaging.getInstance().subscribeToTopic(topicWithSuffix);
                    topicService.subscribeTopic(topicWithSuffix, new SettingSubscribeRetryCallback(this));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topicWithSuffix);
                    topicService.unsubscribeTopic(topicWithSuffix, new SettingUnsubscribeRetryCallback(this));
                }
            } catch (Exception e) {
                // Keep silence
            }
        } else {
            // Changes to any other key leave the topics alone and do not restart the activity.
            return;
        }

        // Restart current activity
        Intent intent = getIntent();
        // Reusing the launching intent with CLEAR_TOP and no animation restarts this screen in
        // place; result code 100 is what the calling activity receives when this one finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        setResult(100);
        finish();
        startActivity(intent);
    }
}
