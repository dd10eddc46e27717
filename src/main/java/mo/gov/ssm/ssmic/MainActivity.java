package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Timer;

import androidx.viewpager.widget.ViewPager;
import mo.gov.ssm.ssmic.adapter.BannerPagerAdapter;
import mo.gov.ssm.ssmic.api.VersionApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.base.MyApplication;
import mo.gov.ssm.ssmic.listener.AlarmListener;
import mo.gov.ssm.ssmic.model.ContactInfo;
import mo.gov.ssm.ssmic.model.ScheduledTask;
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
        titles = new int[] {
                R.string.news,
                R.string.ads,
                R.string.setting,
                R.string.label_DynamicMenuListActivity,
                R.string.label_DrugMatterActivity,
                R.string.label_PrivateMedicalActivity,
                R.string.contactUs,
                R.string.ngo,
                R.string.openingHour,
                R.string.scanOutBooking,
                R.string.scanErTicket,
                R.string.scanPharmacyTicket,
                R.string.scanBloodTicket,
                R.string.scanRadiTicket,
                R.string.eachEMRStatus,
                R.string.erTriageFigures,
                R.string.erLevel2Status,
                R.string.ERH,
                R.string.phcNonBookOut,
                R.string.ngoOut,
                R.string.label_HealthClubActivity,
                R.string.label_Love1SelfActivity,
                R.string.label_HealthEducationActivity,
                R.string.label_CtsActivity,
                R.string.selfHealth,
                R.string.pregnancyGlycosuria,
                R.string.healthCode,
        };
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
            case R.string.label_DynamicMenuListActivity:
                // The sign-in row, then the settings row, above the service's "main" items.
                ArrayList<ScheduledTask> rows = new ArrayList<>();
                rows.add(ScheduledTask.empty());
                rows.add(new ScheduledTask(R.string.setting, SettingActivity.class));
                intent = new Intent(this, DynamicMenuListActivity.class);
                intent.putExtra("dm_cat", "main");
                intent.putExtra("dm_title", getString(R.string.label_DynamicMenuListActivity));
                intent.putParcelableArrayListExtra("dm_static", rows);
                break;
            case R.string.label_DrugMatterActivity:
                intent = new Intent(this, DrugMatterActivity.class);
                break;
            case R.string.label_PrivateMedicalActivity:
                intent = new Intent(this, PrivateMedicalActivity.class);
                break;
            case R.string.contactUs:
                intent = new Intent(this, NameListActivity.class);
                intent.putExtra("src", 1);
                break;
            case R.string.ngo:
                intent = new Intent(this, NameListActivity.class);
                intent.putExtra("src", 2);
                break;
            case R.string.label_HealthClubActivity:
                intent = new Intent(this, HealthClubActivity.class);
                break;
            case R.string.label_Love1SelfActivity:
                intent = new Intent(this, Love1SelfActivity.class);
                break;
            case R.string.openingHour:
                intent = new Intent(this, NameListActivity.class);
                intent.putExtra("src", 4);
                break;
            case R.string.label_HealthEducationActivity:
                intent = new Intent(this, HealthEducationActivity.class);
                break;
            case R.string.label_CtsActivity:
                intent = new Intent(this, CtsActivity.class);
                break;
            case R.string.selfHealth:
                intent = new Intent(this, SelfManageActivity.class);
                break;
            case R.string.pregnancyGlycosuria:
                intent = new Intent(this, PregnancyGlycosuriaActivity.class);
                break;
            case R.string.healthCode:
                intent = new Intent(this, CheckHealthCodeActivity.class);
                break;
            case R.string.scanOutBooking:
                intent = new Intent(this, BarcodeScannerActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_source", 2);
                break;
            case R.string.scanErTicket:
                intent = new Intent(this, BarcodeScannerActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_source", 3);
                break;
            case R.string.scanPharmacyTicket:
                intent = new Intent(this, BarcodeScannerActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_source", 4);
                break;
            case R.string.scanBloodTicket:
                intent = new Intent(this, BarcodeScannerActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_source", 5);
                break;
            case R.string.scanRadiTicket:
                intent = new Intent(this, BarcodeScannerActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_source", 6);
                break;
            case R.string.eachEMRStatus:
                intent = new Intent(this, EachEMRStatusActivity.class);
                break;
            case R.string.erTriageFigures:
                intent = new Intent(this, EmrStatusActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_data", "ERH");
                intent.putExtra("mo.gov.ssm.ssmic.k_emr_level", "");
                break;
            case R.string.erLevel2Status:
                ContactInfo area = new ContactInfo();
                area.setAreaCode("ERH");
                area.setLevel("2");
                intent = new Intent(this, EmrRegPatStatusActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_data", area);
                break;
            case R.string.ERH:
                intent = new Intent(this, Emr24QueueActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_data", "");
                intent.putExtra("mo.gov.ssm.ssmic.k_emr_ficha", "");
                break;
            case R.string.phcNonBookOut:
                intent = new Intent(this, EachOUTStatusActivity.class);
                intent.putExtra(getString(R.string.K_SOURCE), "1");
                break;
            case R.string.ngoOut:
                intent = new Intent(this, EachOUTStatusActivity.class);
                intent.putExtra(getString(R.string.K_SOURCE), "2");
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
    public void onBannersReady(BannerPagerAdapter ap) {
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
            onBannersReady((BannerPagerAdapter) pager.getAdapter());
        }
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }
}
