/*
 * Holds app settings read from the default SharedPreferences in a single process-wide instance
 * that is created on first use. init must run first. It opens the preferences, picks and applies
 * the language locale, builds each health-check channel's reminder slots with any stored
 * overrides, and loads the alarm note, access token, last login id and topic flags. saveAidsAlarm,
 * saveAccessToken and saveLastLoginId commit to storage and also update the cached fields that the
 * getters return. The two reminder save methods write only to storage. Keys come from string
 * resources; reminder keys are built from a base key, the channel, the field and a 1-based index.
 */
package mo.gov.ssm.ssmic.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Locale;

import mo.gov.ssm.ssmic.R;

public class PreferencesManager {
    /**
     * Created on the first getInstance call; the fields below keep their defaults until init runs.
     */
    private static PreferencesManager instance;
    /**
     * Read from string resources in init; every save method depends on these being set.
     */
    private String keyLang, keyHcRegisterId, hcAlarmKey, keyAidsAlarm, keyAccessToken, keyAccessTokenJson, keyLastLoginId;
    private SharedPreferences prefs = null;
    /**
     * Defaults used before init; init replaces them based on the stored language code.
     */
    private String language = "zh", localeTag = "zh-Hant", languageName = "zh";
    private int hcRegisterId = 0;
    /**
     * Maps a channel name to its reminder slots; rebuilt on every init call.
     */
    private HashMap<String, MonthYear[]> hcReminders = null;
    private Note aidsAlarm = null;
    private String accessToken = null, accessTokenJson = null, lastLoginId = null;
    private HashMap<String, Boolean> healthTopicStatus = null;

    private PreferencesManager() {
    }

    /**
     * synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized PreferencesManager getInstance() {
        if (instance == null) instance = new PreferencesManager();
        return instance;
    }

    public String langSuffixKey(String key) {
        // This method returns a new key string suffixed by current language.
        String s = isChinese() ? "c" : "p";
        // Example: key "title" gives "title_c" when Chinese and "title_p" for any other language.
        return String.format(Locale.US, "%s_%s", key, s);
    }

    public void clearAccessToken() {
        // prefs is still null until init runs, so calling this earlier throws.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(keyAccessToken);
        editor.remove(keyAccessTokenJson);
        // commit writes synchronously, so the removal is stored before the cached token is
        // cleared.
        editor.commit();
        accessToken = null;
    }

    public void init(Context context) {
        // Restore preferences.
        if (prefs == null) {
            // Opened only once; later init calls reuse it but reload every cached value.
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        // Language preference.
        keyLang = context.getString(R.string.K_LANG);
        if (!prefs.contains(keyLang)) {
            // No preference found. Let's set one according to the default
            // locale of the device.
            String s = Locale.getDefault().getLanguage();
            // Only Chinese and Portuguese are chosen from the device; a device set to "en" is
            // stored as "zh".
            if (!s.equals("zh") && !s.equals("pt"))
                s = "zh";  // default
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(keyLang, s);
            editor.commit();
        }
        language = prefs.getString(keyLang, "zh");
        // A stored code other than zh, pt or en leaves localeTag at its previous value.
        if (language.equals("zh"))
            localeTag = "zh-Hant";
        else if (language.equals("pt"))
            localeTag = "pt-PT";
        else if (language.equals("en"))
            localeTag = "en";

        // Force our own default locale.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // Force a locale (Actually the configuration) to app.
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = context.getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());

        // Language name for display.
        int id = res.getIdentifier(language, "string", context.getPackageName());
        // Looks up a string resource named after the language code, so "pt" reads R.string.pt; a
        // code with no such resource gives id 0, and getString then throws.
        languageName = context.getString(id);

        keyHcRegisterId = context.getString(R.string.K_HC_REGISTER_ID);
        if (prefs.contains(keyHcRegisterId)) {
            // Stays 0 when the key is absent.
            hcRegisterId = prefs.getInt(keyHcRegisterId, hcRegisterId);
        }

        // Health Check channel reminders.
        hcReminders = new HashMap<>(3);
        // Built-in reminder times; stored values override them slot by slot below.
        hcReminders.put("hc_relax", new MonthYear[]{
                new MonthYear("11:00"),
                new MonthYear("16:00")});
        hcReminders.put("hc_eat", new MonthYear[]{
                new MonthYear("12:00"),
                new MonthYear("18:00")});
        hcReminders.put("hc_drink", new MonthYear[]{
                new MonthYear("08:00"),
                new MonthYear("10:00"),
                new MonthYear("12:00"),
                new MonthYear("14:00"),
                new MonthYear("16:00"),
                new MonthYear("18:00"),
                new MonthYear("19:00"),
                new MonthYear("21:00")});
        final String[] keys = new String[]{"hc_relax", "hc_eat", "hc_drink"};
        hcAlarmKey = context.getString(R.string.K_HC_ALARM);
        // Indexes keys by position, relying on hcReminders holding exactly the three channels
        // listed in keys.
        for (int i = 0; i < hcReminders.size(); ++i) {
            MonthYear[] mys = hcReminders.get(keys[i]);
            // Load alarm time settings.
            for (int j = 0; j < mys.length; ++j) {
                // Indexes are 1-based: with base key B, slot j=2 of hc_drink reads
                // "B_hc_drink_time_3", which matches saveHcTime called with i=2.
                String key = String.format(Locale.US, "%s_%s_%s_%d", hcAlarmKey, keys[i], "time", j + 1);
                if (prefs.contains(key)) {
                    mys[j].setText(prefs.getString(key, mys[j].getText()));
                }
                // Load alarm status settings.
                key = String.format(Locale.US, "%s_%s_%s_%d", hcAlarmKey, keys[i], "status", j + 1);
                if (prefs.contains(key)) {
                    mys[j].setEnabled(prefs.getBoolean(key, mys[j].isEnabled()));
                }
            }
        }

        // Always replaced with a fresh note, so an absent or empty stored value leaves it with
        // Note's defaults.
        aidsAlarm = new Note();
        keyAidsAlarm = context.getString(R.string.K_AIDS_ALARM);
        if (prefs.contains(keyAidsAlarm)) {
            String s = prefs.getString(keyAidsAlarm, "");
            if (s.length() > 0) {
                // Decodes the "msg|level|url" layout written by saveAidsAlarm; for example,
                // "Test|2|page" gives body "Test", priority 2 and title "page".
                final String[] ss = s.split("\\|");
                aidsAlarm.setBody(ss[0]);
                aidsAlarm.setPriority(Integer.parseInt(ss[1]));
                aidsAlarm.setTitle(ss[2]);
            }
        }

        keyAccessToken = context.getString(R.string.K_ACCESS_TOKEN);
        if (prefs.contains(keyAccessToken)) {
            accessToken = prefs.getString(keyAccessToken, null);
        }
        keyAccessTokenJson = context.getString(R.string.K_ACCESS_TOKEN_JSON);
        if (prefs.contains(keyAccessTokenJson)) {
            accessTokenJson = prefs.getString(keyAccessTokenJson, null);
        }
        keyLastLoginId = context.getString(R.string.K_LAST_LOGIN_ID);
        if (prefs.contains(keyLastLoginId)) {
            lastLoginId = prefs.getString(keyLastLoginId, null);
        }
        // FCM topics status.
        String[] topics = new String[]{
                context.getString(R.string.K_FCM_TOPIC_HEALTH_INFO)
        };
        healthTopicStatus = new HashMap<>(topics.length);
        for (int i = 0; i < topics.length; ++i) {
            String topic = topics[i];
            // Every topic gets an entry that defaults to false, even when nothing is stored for
            // it.
            healthTopicStatus.put(topic, false);
            // The topic string itself serves as the preference key.
            if (prefs.contains(topic)) {
                healthTopicStatus.put(topic, prefs.getBoolean(topic, false));
            }
        }
    }

    public void saveAidsAlarm(String msg, int level, String url) {
        // Stored as one pipe-separated string; init splits it back in the same field order.
        String s = String.format(Locale.US, "%s|%d|%s", msg, level, url);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(keyAidsAlarm, s);
        editor.commit();
        aidsAlarm.setBody(msg);
        aidsAlarm.setPriority(level);
        aidsAlarm.setTitle(url);
    }

    public void saveHcStatus(String channel, int i, boolean isOn) {
        // i is the zero-based slot index, and the key uses i + 1 to match init. Only storage
        // changes here; the cached reminder arrays are not touched.
        String key = String.format(Locale.US, "%s_%s_%s_%d", hcAlarmKey, channel, "status", i + 1);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, isOn);
        editor.commit();
    }

    public void saveAccessToken(String token, String tokenJson) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(keyAccessToken, token);
        editor.putString(keyAccessTokenJson, tokenJson);
        editor.commit();
        accessToken = token;
        accessTokenJson = tokenJson;
    }

    public Note getAidsAlarm() {
        return aidsAlarm;
    }

    public void saveHcTime(String channel, int i, String time) {
        // Uses the same key scheme as saveHcStatus with "time"; the next init reads the value back
        // as that slot's text.
        String key = String.format(Locale.US, "%s_%s_%s_%d", hcAlarmKey, channel, "time", i + 1);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, time);
        editor.commit();
    }

    public MonthYear[] getHcReminders(String channel) {
        // Returns the cached array itself, so changes to its elements are seen by later calls;
        // returns null for an unknown channel.
        return hcReminders.get(channel);
    }

    public String getLanguage() {
        return language;
    }

    public boolean isHealthTopicOn(String topicId) {
        return healthTopicStatus.get(topicId);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Always throws, so the single instance cannot be copied through clone.
        throw new CloneNotSupportedException();
    }

    public String getLanguageName() {
        return languageName;
    }

    public void saveLastLoginId(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(keyLastLoginId, name);
        editor.commit();
        lastLoginId = name;
    }

    public String getLastLoginId() {
        return lastLoginId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenJson() {
        return accessTokenJson;
    }

    public String getLocaleTag() {
        return localeTag;
    }

    public boolean isChinese() {
        // Any code other than "zh" counts as non-Chinese, which langSuffixKey maps to the "p"
        // suffix.
        return language.equals("zh");
    }

    public boolean isLanguageChanged() {
        // Compares the stored code with the one cached at the last init, so this returns true
        // after the stored language changes until init runs again.
        String s = prefs.getString(keyLang, "zh");
        return !s.equals(language);
    }
}
