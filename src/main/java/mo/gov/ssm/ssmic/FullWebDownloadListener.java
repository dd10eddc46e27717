package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file the page links to (a PDF, say) is opened by the system's viewer.
 */
class FullWebDownloadListener implements DownloadListener {
    final FullWebActivity activity;

    FullWebDownloadListener(FullWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimetype);
        activity.startActivity(intent);
    }
}
