package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import mo.gov.ssm.ssmic.adapter.BloodTypeAdapter;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.CycleSummary;

/**
 * Blood stock from the CycleSummary in k_data: its date, each group's status icon
 * (BloodTypeAdapter) and each group's stock level.
 */
public class CtsBloodLevelActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cts_blood_level);
        CycleSummary summary = getIntent().getParcelableExtra("mo.gov.ssm.ssmic.k_data");
        ((TextView) findViewById(R.id.header)).setText(String.format("%s: %s", getString(R.string.date), summary.getDate()));
        ((GridView) findViewById(R.id.gv)).setAdapter(new BloodTypeAdapter(this, summary));
        ((TextView) findViewById(R.id.footer)).setText(String.format("%s:\nO Rh+: %d\nA Rh+: %d\nB Rh+: %d\nAB Rh+: %d",
                getString(R.string.ctsStockLevel), summary.getStockO(), summary.getStockA(), summary.getStockB(), summary.getStockAB()));
    }
}
