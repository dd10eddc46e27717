/*
 * Answers web page permission prompts for the WebView in AdsActivity. Geolocation prompts are
 * decided here at once. Other permission requests go to PermissionGrantRunnable on the UI thread,
 * which decides them by origin.
 */
package mo.gov.ssm.ssmic;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

class AdsWebChromeClient extends WebChromeClient {
    // Members
    final AdsActivity activity;

    AdsWebChromeClient(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false as the third argument means the answer is not remembered, so each new
        // prompt is decided again.
        boolean local = origin != null && "file".equals(Uri.parse(origin).getScheme()); // Grant only to local files
        callback.invoke(origin, local, false);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        activity.runOnUiThread(new PermissionGrantRunnable(this, request));
    }
}
