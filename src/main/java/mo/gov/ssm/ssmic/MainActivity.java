package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Timer;

import androidx.viewpager.widget.ViewPager;
import mo.gov.ssm.ssmic.adapter.BannerPagerAdapter;
import mo.gov.ssm.ssmic.api.VersionApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.base.MyApplication;
import mo.gov.ssm.ssmic.listener.AlarmListener;
import mo.gov.ssm.ssmic.model.Version;

/**
 * Home screen: the banner carousel, which scrolls by itself, above the menu of the top-level
 * screens. Once per process it asks the service for the latest version.
 */
public class MainActivity extends BaseActivity implements AlarmListener, AdapterView.OnItemClickListener {
    ViewPager pager;
    private Timer timer;
    private int[] titles;

    public MainActivity() {
        super(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        pager = findViewById(R.id.pager);

        // The list items are these string resource ids, in this order. The click handler switches
        // on the same ids.
        titles = new int[] {R.string.news, R.string.ads, R.string.setting};
        String[] labels = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            labels[i] = getString(titles[i]);
        }
        ListView menu = findViewById(R.id.menu);
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        menu.setOnItemClickListener(this);

        new BannerPagerAdapter(this, getFragmentManager());

        if (!MyApplication.isInitialized()) {
            VersionApi api = new VersionApi(this);
            try {
                api.getVersionBySystem("android", new VersionCheckCallback(this, new Version(api.getAppVersion()), this));
            } catch (Exception e) {
                // no version check without a package version
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        switch (titles[position]) {
            case R.string.news:
                intent = new Intent(this, NewsActivity.class);
                break;
            case R.string.ads:
                intent = new Intent(this, AdsActivity.class);
                break;
            case R.string.setting:
                intent = new Intent(this, SettingActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Called from the banner adapter, possibly from inside its constructor, once banners are ready.
     */
    @Override
    public void onAlarm(BannerPagerAdapter ap) {
        pager.setAdapter(ap);
        stopTimer();
        timer = new Timer();
        timer.schedule(new ScrollTimerTask(this), 5000, 5000);
    }

    /**
     * Called on the timer's thread: the slide itself runs on the UI thread.
     */
    void refreshUi() {
        runOnUiThread(new BannerSlideTask(this));
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onPause() {
        stopTimer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timer == null && pager.getAdapter() != null) {
            onAlarm((BannerPagerAdapter) pager.getAdapter());
        }
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }
}
