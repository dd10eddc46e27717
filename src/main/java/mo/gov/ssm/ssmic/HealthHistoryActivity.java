/*
 * Shows stored health readings as a table, one spinner key at a time. onCreate loads a map from
 * key to reading list out of app storage and fills the spinner with the keys. Each selection
 * rebuilds the table rows from that key's list. The chart button passes the same list on to
 * HealthHistoryGraphActivity, so the charts always match the key last picked. Values of zero or
 * less count as not recorded and appear as empty cells.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.HealthHistory;
import mo.gov.ssm.ssmic.model.Reading;

public class HealthHistoryActivity extends BaseActivity implements OnItemSelectedListener {
    private TableLayout table;
    /**
     * Maps each key to its readings as loaded in onCreate. It stays null if loading throws.
     */
    private Map<String, List<Reading>> historyMap;
    /**
     * Holds the list of the key last chosen in the spinner. It is null until a selection is made,
     * which keeps btChartClick from opening the charts.
     */
    private List<Reading> selectedRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitle(String.format(Locale.US, "%s/%s-%s",getString(R.string.selfHealth),
                                                getString(R.string.selfManage),
                                                getString(R.string.historyRecord)));
        setContentView(R.layout.health_history);

        // Both fields are reset before loading, so a failed load leaves the table and the chart
        // button with nothing to use.
        historyMap = null;
        selectedRecords = null;

        table = (TableLayout) findViewById(R.id.tbl);
        Spinner spPatientId = (Spinner) findViewById(R.id.spPatientId);
        TextView lbHeight = (TextView) findViewById(R.id.lbHeight);
        TextView lbWeight = (TextView) findViewById(R.id.lbWeight);
        TextView lbBMI = (TextView) findViewById(R.id.lbBMI);
        TextView lbBG = (TextView) findViewById(R.id.lbBGAMHours);

        lbHeight.setText(lbHeight.getText()+"(cm)");
        lbWeight.setText(lbWeight.getText()+"(kg)");
        lbBMI.setText("BMI");
        lbBG.setText(String.format(Locale.US,"%s%s", getString(R.string.afterMeal),
                                                     getString(R.string.hour)));

        try {
            HealthHistory hh = new HealthHistory(this.getFilesDir());

            historyMap = hh.loadReadings();
            // An empty history is raised as an exception so it takes the same path as a read
            // failure. The message is shown, and the spinner gets no adapter and no listener, so
            // onItemSelected never runs.
            if (historyMap.isEmpty()) {
                throw new Exception(getString(R.string.errNoHistory));
            }

            // The spinner lists the map's keys in the map's iteration order.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, historyMap.keySet().toArray(new String[]
                {}));
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spPatientId.setAdapter(spinnerArrayAdapter);
            spPatientId.setOnItemSelectedListener(this);
        } catch (Exception e) {
            showFormattedMessage(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // the first two children are the header row and its separator line
        int cnt = table.getChildCount();
        // Keeps the header row and its line and drops every row and separator from the previous
        // selection. Without this, the records of different keys would pile up.
        table.removeViews(2, cnt-2);

        // The key is read back from the spinner's own adapter, so it is one of historyMap's keys.
        String key = parent.getItemAtPosition(position).toString();
        selectedRecords = historyMap.get(key);
        for (Reading rec : selectedRecords) {
            // Calendar.MONTH counts from zero, so adding 1 gives the calendar month. Every field
            // is zero padded, and Locale.US keeps the digits fixed.
            String timestamp = String.format(Locale.US,"%02d/%02d/%04d %02d:%02d",
                                              rec.getTimestamp().get(Calendar.DAY_OF_MONTH),
                                              rec.getTimestamp().get(Calendar.MONTH)+1,
                                              rec.getTimestamp().get(Calendar.YEAR),
                                              rec.getTimestamp().get(Calendar.HOUR_OF_DAY),
                                              rec.getTimestamp().get(Calendar.MINUTE));
            TableRow row = new TableRow(this);
            // The gray row background shows through the one pixel right margin of each white cell,
            // which draws the column lines.
            row.setBackgroundColor(Color.GRAY);
            row.addView(createPlainCell(timestamp));

            // Pressure is shown only when at least one of the two values is above zero. Otherwise
            // the cell is empty and black.
            String pressure = "";
            int color = Color.BLACK;
            if (rec.getSystolic()>0.0 || rec.getDiastolic()>0.0) {
                pressure = String.format(Locale.US,"%.0f/%.0f", rec.getSystolic(), rec.getDiastolic());
                // Either value reaching a threshold picks the colour. For example, 140/85 is red
                // because of the systolic value, 130/70 gets 0xFFFF8C00, and 118/78 stays black.
                if (rec.getSystolic()>=140 || rec.getDiastolic()>=90) {
                    color = Color.RED;
                } else if (rec.getSystolic()>=120 || rec.getDiastolic()>=80){
                    color = 0xFFFF8C00;
                }
            }
            row.addView(createCell(pressure, color));
            // The pulse, height and weight cells are empty when their value is zero or less.
            row.addView(createPlainCell(formatCount(rec.getPulse())));
            row.addView(createPlainCell(formatNumber("%.1f", rec.getHeight())));
            row.addView(createPlainCell(formatNumber("%.1f", rec.getWeight())));

            color = bmiColor(rec.getBmi());
            row.addView(createCell(formatNumber("%.2f", rec.getBmi()), color));

            // The glucose goes in one of two columns depending on hasNoHours. Every row gets the
            // same number of cells either way, so the columns stay aligned with the header.
            if ( rec.hasNoHours() ) {
                row.addView(createPlainCell(formatNumber("%.1f", rec.getGlucose())));
                row.addView(createPlainCell(""));
                row.addView(createPlainCell(""));
            } else {
                row.addView(createPlainCell(""));
                row.addView(createPlainCell(formatNumber("%.1f", rec.getGlucose())));
                row.addView(createPlainCell(formatCount(rec.getHours())));
            }

            table.addView(row);

            // This adds a one pixel gray line under each row. These rows and lines are the views
            // removed from index 2 onward on the next selection.
            View vSeparator = new View(this);
            TableLayout.LayoutParams layoutParams =
                    new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 1);
            vSeparator.setLayoutParams(layoutParams);
            vSeparator.setBackgroundColor(Color.GRAY);

            table.addView(vSeparator);
        }
    }

    /**
     * Nothing is cleared here, so the table keeps the rows of the last selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    /**
     * Opens the charts of the patient shown in the table; without history there is nothing to
     * chart.
     */
    public void btChartClick(View btn) {
        if (selectedRecords != null) {
            // A new ArrayList of the selected readings goes into the intent under the extra key
            // that the graph activity reads.
            startActivity(new Intent(this, HealthHistoryGraphActivity.class)
                    .putParcelableArrayListExtra("mo.gov.ssm.ssmic.k_data", new ArrayList<>(selectedRecords)));
        }
    }


    /**
     * Builds a centred white cell with the given text colour. The one pixel right margin lets the
     * row's gray background show as a column divider.
     */
    private TextView createCell(String text,int color) {
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams
                                                                               .WRAP_CONTENT,
                                                                       TableRow.LayoutParams.
                                                                               WRAP_CONTENT);
        layoutParams.setMargins(0,0,1,0);

        TextView tv = new TextView(this);
        tv.setLayoutParams(layoutParams);

        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);

        tv.setPadding(3,3,3,3);
        tv.setText(text);

        return tv;
    }

    private TextView createPlainCell(String text) {
        return createCell(text,Color.BLACK);
    }

    /**
     * Checks from the top down: 25.0 and above is red, 23.0 up to 25.0 gets 0xFFFF8C00, below 18.5
     * gets 0xFFDAA520, and the rest are black. For example, 24.1 gets 0xFFFF8C00 and exactly 18.5
     * is black. A missing BMI of zero falls below 18.5, but its cell text is empty.
     */
    private int bmiColor(double bmi) {
        int color;
        if (bmi >= 25.0) {
            color = Color.RED;
        } else if (bmi >= 23.0) {
            color = 0xFFFF8C00;
        } else if (bmi < 18.5) {
            color = 0xFFDAA520;
        } else {
            color = Color.BLACK;
        }

        return color;
    }

    /**
     * Values of zero or less mean not recorded and give an empty string. For example, ("%.1f",
     * 72.26) gives 72.3. No Locale is passed, so unlike the timestamp, the decimal mark follows
     * the device locale.
     */
    private String formatNumber(String format, double value) {
        String formattedText = "";
        if (value > 0) {
            formattedText = String.format(format,value);
        }

        return formattedText;
    }

    /**
     * Applies the same rule to whole numbers: 0 gives an empty string and 75 gives "75".
     */
    private String formatCount(int value) {
        String formattedText = "";

        if ( value > 0) {
            formattedText = value + "" ;
        }

        return formattedText;
    }

}
