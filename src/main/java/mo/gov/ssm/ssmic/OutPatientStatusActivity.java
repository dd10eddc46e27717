/*
 * Outpatient queue status screen. onCreate fills header labels from the PatientProfile passed as
 * k_data, and fills a grid backed by QueueItemAdapter, built with that profile and the
 * k_out_book_no extra. The refresh menu item calls loadStatus, which asks the same adapter to load
 * again behind a progress indicator. A failure at either step shows an error message instead.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import mo.gov.ssm.ssmic.adapter.QueueItemAdapter;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.PatientProfile;

public class OutPatientStatusActivity extends BaseActivity {
    private PatientProfile profile;
    private QueueItemAdapter adapter;
    private String outBookNo;

    /**
     * Uses the adapter made in onCreate. If that construction failed, the adapter is null, the
     * call throws, and the catch shows the error message.
     */
    public void loadStatus() {
        try {
            showProgress();
            adapter.load(this);
        } catch (Exception ex) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_patient_status);
        Intent i = getIntent();
        profile = (PatientProfile) i.getParcelableExtra("mo.gov.ssm.ssmic.k_data");
        outBookNo = i.getStringExtra("mo.gov.ssm.ssmic.k_out_book_no");
        // Nine labels from out_patient_status are set by hand: two service lines, two staff lines,
        // a message, and a checked-in / not-checked-in legend.
        TextView lbSrvC = (TextView) findViewById(R.id.lbSrvC);
        TextView lbSrvP = (TextView) findViewById(R.id.lbSrvP);
        TextView lbStfC = (TextView) findViewById(R.id.lbStfC);
        TextView lbStfP = (TextView) findViewById(R.id.lbStfP);
        TextView lbMsg = (TextView) findViewById(R.id.lbMsg);
        TextView lbCheckinRec = (TextView) findViewById(R.id.lbCheckinRec);
        TextView lbNotCheckinRec = (TextView) findViewById(R.id.lbNotCheckinRec);
        TextView lbCheckin = (TextView) findViewById(R.id.lbCheckin);
        TextView lbNotCheckin = (TextView) findViewById(R.id.lbNotCheckin);
        lbSrvC.setText(profile.getVillage());
        lbSrvP.setText(profile.getDistrict());
        // A null phone or email formats as "null", but such a line is hidden below anyway.
        lbStfC.setText(String.format("%s %s", profile.getPhone(), getResources().getString(R.string.DTR_C)));
        lbStfP.setText(String.format("%s %s", getResources().getString(R.string.DTR_P), profile.getEmail()));
        lbMsg.setText(R.string.outTVMsg);
        lbCheckin.setText(R.string.checkedIn);
        lbNotCheckin.setText(R.string.notCheckedIn);
        // The legend swatches are blank text whose background shows the colour: black for checked
        // in, light grey for not checked in. The not-checked-in caption is also grey.
        lbCheckinRec.setText("     ");
        lbNotCheckinRec.setText("     ");
        lbNotCheckin.setTextColor(Color.LTGRAY);
        lbNotCheckinRec.setBackgroundColor(Color.LTGRAY);
        lbCheckinRec.setBackgroundColor(Color.BLACK);
        // All nine labels use size 18, which setTextSize(float) takes in scaled pixels.
        lbSrvC.setTextSize(18);
        lbSrvP.setTextSize(18);
        lbStfC.setTextSize(18);
        lbStfP.setTextSize(18);
        lbMsg.setTextSize(18);
        lbCheckin.setTextSize(18);
        lbNotCheckin.setTextSize(18);
        lbCheckinRec.setTextSize(18);
        lbNotCheckinRec.setTextSize(18);
        // These checks run after the text is set, so hiding the line is what keeps an absent value
        // off screen.
        if (isNullOrEmpty(profile.getPhone())) {
            lbStfC.setVisibility(View.GONE);
        }

        if (isNullOrEmpty(profile.getEmail())) {
            lbStfP.setVisibility(View.GONE);
        }

        // Stays null if construction throws, which leaves the grid with no adapter.
        adapter = null;
        try {
            showProgress();
            adapter = new QueueItemAdapter(this, profile, outBookNo);
        } catch (Exception ex) {
            showFormattedMessage(getString(R.string.errLoadData));
        }

        GridView gridView = (GridView) findViewById(R.id.gv);
        gridView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Adds the refresh action handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.full_text_refresh, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            loadStatus();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
