/*
 * Read-only table of stored pregnancy glucose history. onCreate loads every patient's day logs
 * from PregnancyHistoryStore into a map and lists the patient ids in a spinner. Each selection
 * rebuilds the table rows for that patient. A day becomes one gray row with a date cell and nine
 * value cells, followed by a one-pixel gray line.
 */
package mo.gov.ssm.ssmic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.DayLog;
import mo.gov.ssm.ssmic.model.PregnancyHistoryStore;

/**
 * A view-only history of glycosuria results for a patient
 */
public class PregnancyBGHistoryActivity extends BaseActivity implements android.widget.AdapterView.OnItemSelectedListener {
    private Map<String,List<DayLog>> records;
    private List<DayLog> logs;
    private TableLayout tLayout;

    /**
     * Values at or below -100 print as LO, values at or above 100 as HI, and positive values go
     * through the format. Zero and values between -100 and 0 give an empty cell, so -100 shows LO
     * while -5 shows nothing.
     */
    private String prn(String format, double v) {
        if (v<=-100) return "LO";
        if (v>=100) return "HI";
        if (v>0) return String.format(format, v);
        return "";
    }

    private TextView createHeader(String text) {
        final TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // The 1-pixel right margin lets the gray row background show between the white cells as
        // column lines.
        rowParams.setMargins(0,0,1,0);

        final TextView header = new TextView(this);
        header.setLayoutParams(rowParams);
        header.setBackgroundColor(Color.WHITE);
        header.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        header.setPadding(3, 3, 3, 3);
        header.setText(text);
        return header;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(String.format("%s-%s", getString(R.string.pregnancyGlycosuria), getString(R.string.historyRecord)));
        setContentView(R.layout.pregnancy_bg_history);

        records = null;
        logs = null;
        tLayout = (TableLayout) findViewById(R.id.tbl);
        Spinner spinner = (Spinner) findViewById(R.id.spPatientId);
        try {
            records = (new PregnancyHistoryStore(getFilesDir())).loadRecords();
            // An empty store is turned into an exception so that the no-history message goes
            // through the same catch as load errors. In that case the spinner gets no adapter and
            // no listener.
            if (records.isEmpty()) throw new Exception(getString(R.string.errNoHistory));

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, records.keySet().toArray(new String[0]));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(this);
        } catch (Exception ex) {
            showFormattedMessage(ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        final int numRows = tLayout.getChildCount();
        // Every child after the first two from the layout is removed before refilling, so earlier
        // selections don't pile up. Each log adds two children: a row and a line.
        tLayout.removeViews(2, numRows-2);
        final String patientId = parent.getItemAtPosition(pos).toString();
        logs = records.get(patientId);

        for (DayLog samplesOfDay: logs) {
            // Calendar months count from 0, hence the +1 when printing day/month/year.
            final String date = String.format(Locale.US, "%02d/%02d/%04d",
                   samplesOfDay.getDate().get(Calendar.DATE),
                   samplesOfDay.getDate().get(Calendar.MONTH) + 1,
                   samplesOfDay.getDate().get(Calendar.YEAR));

            final TableRow dateRow = new TableRow(this);
            dateRow.setBackgroundColor(Color.GRAY);
            dateRow.addView(createHeader(date));
            for (int i=0; i<9; i++) {
                TextView cell = createHeader(prn("%.1f", samplesOfDay.getValue(i)));
                dateRow.addView(cell);
            }
            tLayout.addView(dateRow);

            final View hLine = new View(this);
            hLine.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 1));
            hLine.setBackgroundColor(Color.GRAY);
            tLayout.addView(hLine);
        }
    }

    @Override public void onNothingSelected(AdapterView<?> parent) {
        // NOP
    }
}
