package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import mo.gov.ssm.ssmic.api.CtsApi;
import mo.gov.ssm.ssmic.base.BaseActivity;

/**
 * Blood donation menu: blood stock, donor distribution and the note are loaded first and open
 * their screen through the listeners; opening hours and the calculator open directly.
 */
public class CtsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private final int[] titles = {
            R.string.ctsBloodLevel,
            R.string.distribution,
            R.string.note,
            R.string.openingHour,
            R.string.nextDonateDate
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.CTSTheme);
        super.onCreate(savedInstanceState);
        String[] labels = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            labels[i] = getString(titles[i]);
        }
        ListView menu = new ListView(this);
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        menu.setOnItemClickListener(this);
        setContentView(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (titles[position]) {
            case R.string.ctsBloodLevel:
                showProgress();
                new CtsApi(this).getBloodLevel(new CtsListItemListener(this));
                break;
            case R.string.distribution:
                showProgress();
                new CtsApi(this).getDistribution(new CtsDistributionListener(this));
                break;
            case R.string.note:
                showProgress();
                new CtsApi(this).getNote(new CtsFullTextListener(this));
                break;
            case R.string.openingHour:
                startActivity(new Intent(this, CtsOpeningHourActivity.class));
                break;
            case R.string.nextDonateDate:
                startActivity(new Intent(this, CtsDonateDateCalculator.class));
                break;
        }
    }
}
