/*
 * Compares the version returned by the server with the running version and queues the update
 * prompt only when the server's is newer. Failed, null or empty replies are ignored without any
 * message.
 */
package mo.gov.ssm.ssmic;

import android.content.Context;

import mo.gov.ssm.ssmic.model.Version;
import common.net.http.client.ResultCallback;

class VersionCheckCallback implements ResultCallback {

    final MainActivity activity;
    final Version currentVersion;
    final Context context;
    VersionCheckCallback(MainActivity activity, Version currentVersion, Context context) {
        this.activity = activity;
        this.currentVersion = currentVersion;
        this.context = context;
    }

    @Override
    public void onResult(Object data, int code) {
        // A non-zero code, null data or an empty string skips the check entirely, so the user sees
        // nothing.
        if (code == 0 && data != null && data.toString().length() > 0) {
            Version latestVersion = new Version(data.toString());
            // Only a strictly newer server version triggers the prompt; an equal or older one does
            // nothing.
            if (currentVersion.compareTo(latestVersion) < 0) {
                activity.postToHandler(new UpdateDialogTask(this));
            }
        }
    }
}
