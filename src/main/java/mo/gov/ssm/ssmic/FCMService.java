/*
 * Receives push messages. Each one with a notification part opens FullTextActivity with its title
 * and body, and a refreshed token is only logged.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Data-only messages, which have no notification part, are ignored.
        if (remoteMessage.getNotification() != null) {
            Intent intent = new Intent(getApplicationContext(), FullTextActivity.class);
            // Source "20" plus the "title" and "body" extras carry the notification text to the
            // screen.
            intent.putExtra("mo.gov.ssm.ssmic.k_source", "20").putExtra("title",
                    remoteMessage.getNotification().getTitle()).putExtra("body", remoteMessage.getNotification().getBody());
            // A service has no task of its own, so the screen starts in a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onNewToken(String s) {
        // The token value itself is neither logged nor stored here.
        Log.d("FCM", "Refreshed token");
    }
}
