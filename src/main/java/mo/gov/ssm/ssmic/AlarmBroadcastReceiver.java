package mo.gov.ssm.ssmic;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The daily health club reminder (set by HealthClubReminderActivity.updateReminderAlarm): type 2
 * with the club in "hccat" posts a notification titled for that club.
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("type", 0) == 2) {
            String club = intent.getStringExtra("hccat");
            int title = "hc_eat".equals(club) ? R.string.healthClubEat :
                    "hc_drink".equals(club) ? R.string.healthClubDrink : R.string.healthClubRelax;
            Notification notification = new Notification.Builder(context, "ssmic_default")
                    .setSmallIcon(R.drawable.hc30tips)
                    .setContentTitle(context.getString(title))
                    .setAutoCancel(true)
                    .build();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(title, notification);
        }
    }
}
