package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web links stay in the page; any other scheme (tel:, mailto:, ...) is handed to the system.
 */
class FullWebViewClient extends WebViewClient {
    final FullWebActivity activity;

    FullWebViewClient(FullWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
