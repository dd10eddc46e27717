package mo.gov.ssm.ssmic;

import android.annotation.TargetApi;
import android.net.Uri;
import android.webkit.PermissionRequest;

class PermissionGrantRunnable implements Runnable {
    // Members
    final PermissionRequest request;
    final AdsWebChromeClient client;

    PermissionGrantRunnable(AdsWebChromeClient client, PermissionRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    @TargetApi(23)
    public void run() {
        Uri uri = request.getOrigin();
        if (uri.toString().equals("file:///")) { // Grant only to local files
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }
}
