/*
 * Shows the push message settings loaded from preferences_pushmsg. After the activity is created,
 * it sets each topic switch on or off from the value PreferencesManager holds for that topic,
 * finding each switch by its topic key.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import mo.gov.ssm.ssmic.model.PreferencesManager;

public class PushMessageFragment extends PreferenceFragment {
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PreferencesManager pref = PreferencesManager.getInstance();
        String[] topics = {this.getString(R.string.K_FCM_TOPIC_HEALTH_INFO)};
        // Each entry in topics must be the key of a SwitchPreference in the layout, because
        // findPreference's result is cast and used without a check.
        for (int i = 0; i < topics.length; i++) {
            SwitchPreference sp = (SwitchPreference) findPreference(topics[i]);
            sp.setChecked(pref.isHealthTopicOn(topics[i]));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences_pushmsg);
    }
}
