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

class FullWebChromeClient extends WebChromeClient {
    final FullWebActivity activity;

    FullWebChromeClient(FullWebActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                request.grant(new String[]{
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE,
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                });

            }
        });

    }

    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        // cancel any pending file chooser callback
        if (activity.uploadCallbackMulti != null) {
            activity.uploadCallbackMulti.onReceiveValue(null);
            activity.uploadCallbackMulti = null;
        }

        activity.uploadCallbackMulti = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {

            activity.startActivityForResult(intent, 5);

        } catch (ActivityNotFoundException e) {
            activity.uploadCallbackMulti = null;
            return false;
        }

        return true;

    }

}
