/*
 * Draws a blood pressure chart and a pulse chart from the reading list passed in the intent.
 * onCreate picks a text size and a margin from the screen density. Each build method then walks
 * the list from its last element to its first, filling a value series and the x labels.
 * renderChart applies the settings that both charts share and puts the chart view into its layout.
 * A reading with no value repeats the previously plotted value rather than plotting zero.
 */
package mo.gov.ssm.ssmic;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Reading;

public class HealthHistoryGraphActivity extends BaseActivity {

    private ArrayList<Reading> history;
    /**
     * These are the series colours by index. The blood pressure chart uses the first two and the
     * pulse chart uses the first.
     */
    private int[] seriesColors = {Color.BLUE, Color.CYAN, Color.GREEN, Color.RED, Color.DKGRAY};

    /**
     * Set once in onCreate from the screen density and read by renderChart for both charts.
     */
    private float textSize;
    private float graphHeight;
    private int topMargin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitle(String.format("%s/%s-%s",getString(R.string.selfHealth),
                                               getString(R.string.selfManage),
                                               getString(R.string.historyRecord)));
        setContentView(R.layout.health_history_graph);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // These defaults apply to any density not listed below. For example, an xhdpi screen gets
        // text size 20 and margin 20, while an unlisted density keeps 50 and 50.
        textSize = 50.0f;
        graphHeight = 60.0f;
        topMargin = 50;
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                textSize = 10.0f;
                graphHeight = 10.0f;
                topMargin = 0;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                textSize = 15.0f;
                graphHeight = 50.0f;
                topMargin = 0;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                textSize = 20.0f;
                graphHeight = 100.0f;
                topMargin = 20;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                textSize = 30.0f;
                graphHeight = 150.0f;
                topMargin = 30;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                textSize = 40.0f;
                graphHeight = 200.0f;
                topMargin = 40;
                break;
        }

        // This is the list the history table sent. Both charts read it from its last element to
        // its first, so the last reading is plotted at x = 1.
        history = getIntent().getParcelableArrayListExtra("mo.gov.ssm.ssmic.k_data");

        buildBloodPressureChart();
        buildPulseChart();
    }

    private void buildBloodPressureChart() {
        f.a.c.d_2 renderer = new f.a.c.d_2();
        f.a.b.d_2 dataSet = new f.a.b.d_2();
        renderer.a(getString(R.string.bloodPressure));
        f.a.b.a_2 highSeries = new f.a.b.a_2(getString(R.string.highBloodPressure));
        f.a.b.a_2 lowSeries = new f.a.b.a_2(getString(R.string.lowBloodPressure));
        double maxY = 0.0;
        double ySys = 0, yDia = 0;
        // Walks the list backwards. A reading without a systolic value keeps the previous pair, so
        // systolic values read as 120, 0, 130 give a series of 120, 120, 130. Zeros are added
        // until the first real value appears. A diastolic value is taken only together with a
        // systolic value above zero.
        for (int i = history.size() - 1; i >= 0; i--) {
            double y = history.get(i).getSystolic();
            if (y > 0.0) {
                ySys = y;
                yDia = history.get(i).getDiastolic();
            }
            highSeries.a(ySys);
            // Only systolic values raise the maximum. A diastolic value above every systolic value
            // would not raise it.
            if (ySys > maxY)
                maxY = ySys;
            lowSeries.a(yDia);
        }
        dataSet.a(highSeries.a());
        dataSet.a(lowSeries.a());

        f.a.c.c_2 highRenderer = new f.a.c.e_2();
        highRenderer.a(seriesColors[0]);
        renderer.a(highRenderer);

        f.a.c.c_2 lowRenderer = new f.a.c.e_2();
        lowRenderer.a(seriesColors[1]);
        renderer.a(lowRenderer);

        // Passes the largest plotted systolic value plus one, rounded. For example, 138.4 becomes
        // 139.4, which rounds to 139.
        renderer.c((double) Math.round(maxY + 1.0));
        // x counts up from 1 while i counts down, so each day/month label lines up with the value
        // added for the same reading in the first loop.
        for (int i = history.size() - 1, x = 1; i >= 0; i--, x++) {
            renderer.a(x, String.format("%02d/%02d",
                    history.get(i).getTimestamp().get(Calendar.DAY_OF_MONTH),
                    history.get(i).getTimestamp().get(Calendar.MONTH) + 1));
        }

        LinearLayout lo = (LinearLayout) findViewById(R.id.loBP);
        renderChart(renderer, dataSet, lo);
    }

    /**
     * Uses the same scheme as the blood pressure chart, with a single series. A pulse of zero
     * repeats the last plotted pulse, and only pulse values set the maximum.
     */
    private void buildPulseChart() {
        f.a.c.d_2 renderer = new f.a.c.d_2();
        f.a.b.d_2 dataSet = new f.a.b.d_2();
        renderer.a(getString(R.string.pulse));
        f.a.b.a_2 pulseSeries = new f.a.b.a_2(getString(R.string.pulse));
        double maxY = 0.0;
        double y = 0;
        for (int i = history.size() - 1; i >= 0; i--) {
            double v = history.get(i).getPulse();
            if (v > 0.0) {
                y = v;
            }
            pulseSeries.a(y);
            if (y > maxY) {
                maxY = y;
            }
        }
        dataSet.a(pulseSeries.a());

        f.a.c.c_2 pulseRenderer = new f.a.c.e_2();
        pulseRenderer.a(seriesColors[0]);
        renderer.a(pulseRenderer);

        renderer.c((double) Math.round(maxY + 1.0));
        for (int i = history.size() - 1, x = 1; i >= 0; i--, x++) {
            renderer.a(x, String.format("%02d/%02d",
                                         history.get(i).getTimestamp().get(Calendar.DAY_OF_MONTH),
                                         history.get(i).getTimestamp().get(Calendar.MONTH)+1));
        }

        LinearLayout lo = (LinearLayout) findViewById(R.id.loPulse);
        renderChart(renderer, dataSet, lo);
    }

    /**
     * Applies the settings shared by both charts, then replaces the layout's content with a new
     * chart view built from the data set and the renderer.
     */
    private void renderChart(f.a.c.d_2 renderer, f.a.b.d_2 dataSet, LinearLayout lo) {
        renderer.b(true);
        renderer.a(f.a.c.d_2.a_2.HORIZONTAL);
        renderer.c(Color.WHITE);
        renderer.v(Color.WHITE);
        renderer.a(true);
        int[] margins = renderer.i();
        // topMargin depends on screen density, from 0 to 50, and is added to the second entry
        // (the left margin). The third entry always gets 30 more.
        margins[1] += topMargin;
        margins[2] += 30;
        renderer.a(margins);

        renderer.c(true);
        renderer.e(false);
        renderer.d(false);
        renderer.a(2 * textSize);
        renderer.b(textSize);
        renderer.c(textSize);
        renderer.a(Paint.Align.LEFT);
        renderer.f(90.0f);
        renderer.b(Paint.Align.RIGHT);
        renderer.b(Color.BLACK);
        renderer.d(Color.BLACK);
        renderer.x(Color.BLACK);
        renderer.a(0, Color.BLACK);
        renderer.w(1);
        renderer.y(10);
        renderer.b(0.5);
        // The values 0.5 and size + 0.5 sit half a step outside the label positions 1 to size. For
        // example, 7 readings give 0.5 and 7.5.
        renderer.a(history.size() + 0.5);
        renderer.d(0.0);

        // Clearing the layout first keeps exactly one chart in it if this runs again for the same
        // layout.
        lo.removeAllViews();

        View v = f.a.a_2.a(this, dataSet, renderer);
        // The chart height is a fixed 500 pixels whatever the screen density.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        lo.addView(v);

    }
}
