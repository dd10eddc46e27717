package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.api.MenuApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Clinic;

/**
 * Shows the first server menu item of the "ads" category in a web view; Refresh loads it again.
 */
public class AdsActivity extends BaseActivity implements ResultCallback {
    WebView webView;
    boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_web);
        refreshAds();
    }

    void prepareView() {
        dismissProgress();
        if (webView == null) {
            webView = findViewById(R.id.wv);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new AdsWebChromeClient(this));
        }
    }

    void refreshAds() {
        showProgress();
        new MenuApi(this).getMenuItemsByCategory("ads", false, this);
    }

    @Override
    public void onResult(Object result, int status) {
        List<Clinic> list = (List<Clinic>) result;
        if (status == 0 && list != null && list.size() > 0) {
            runOnUiThread(new AdsShowRunnable(this, list.get(0)));
        } else {
            handleResult(status == 0 ? 90009 : status, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.full_text_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            postToHandler(new AdsRefreshRunnable(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        finished = true;
        super.onDestroy();
    }
}
