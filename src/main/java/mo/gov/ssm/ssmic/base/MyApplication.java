/*
 * Sets up the process. onCreate initializes the PreferencesManager singleton, which
 * BaseActivity.getSettings returns, and on Android 8.0 or later registers the default notification
 * channel. The static initialized flag is reset to false in onCreate and is set to true only by
 * markInitialized.
 */
package mo.gov.ssm.ssmic.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import mo.gov.ssm.ssmic.model.PreferencesManager;

public class MyApplication extends Application {
    private static boolean initialized = false;
    private PreferencesManager settings;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void markInitialized() {
        initialized = true;
    }

    public PreferencesManager getSettings() {
        return settings;
    }

    @Override
    public void onCreate() {
        NotificationChannel channel;

        super.onCreate();
        settings = PreferencesManager.getInstance();
        settings.init(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
 {
            // Creating a channel again with an existing id does not make a duplicate.
            channel = new NotificationChannel("ssmic_default", "DEFAULT", NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        initialized = false;
    }
}
