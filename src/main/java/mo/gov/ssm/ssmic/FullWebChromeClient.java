/*
 * Provides the browser-side prompts for FullWebActivity's web view: location prompts, camera and
 * microphone requests, and file uploads. File choosing relies on the activity's
 * uploadCallbackMulti field, which holds at most one pending callback at a time. That callback
 * waits until the chooser started here with request code 5 returns.
 */
package mo.gov.ssm.ssmic;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

class FullWebChromeClient extends WebChromeClient {
    final FullWebActivity activity;

    FullWebChromeClient(FullWebActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants location to whichever origin asks, with retain set to false, so the grant is not
        // stored for later requests.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // The grant or deny decision is made on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the site that the app opened gets the camera and microphone, and only those
                // of them that it asks for.
                List<String> granted = new ArrayList<>();
                for (String resource : request.getResources()) {
                    if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE) || resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        granted.add(resource);
                    }
                }
                // The host is taken from the k_data URL the activity was started with. If that URL
                // has no host, host is null and every request is denied.
                String host = Uri.parse(activity.getIntent().getStringExtra("mo.gov.ssm.ssmic.k_data")).getHost();
                if (granted.isEmpty() || host == null || !host.equals(request.getOrigin().getHost())) {
                    request.deny();
                    return;
                }
                request.grant(granted.toArray(new String[0]));

            }
        });

    }

    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        // cancel any pending file chooser callback
        if (activity.uploadCallbackMulti != null) {
            // Answering null ends the earlier chooser with no files before the new callback
            // replaces it.
            activity.uploadCallbackMulti.onReceiveValue(null);
            activity.uploadCallbackMulti = null;
        }

        activity.uploadCallbackMulti = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        // Multiple selection is allowed no matter what the page's params asked for.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {

            activity.startActivityForResult(intent, 5);

        } catch (ActivityNotFoundException e) {
            // Returning false reports that no chooser was opened, so the callback must not be
            // kept.
            activity.uploadCallbackMulti = null;
            return false;
        }

        // Returning true commits to invoking filePathCallback later, once the chooser result
        // arrives.
        return true;

    }

}
