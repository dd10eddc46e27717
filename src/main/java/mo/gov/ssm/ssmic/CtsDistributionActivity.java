/*
 * Draws a chart of sample counts per time slot from the SampleBatch list passed in the intent,
 * with a spinner that switches between a five-weekday view and a two-day weekend view. onCreate
 * sets the text size, axis spacing and top margin from screen density, reads the records, and then
 * draws the weekday view. onItemSelected redraws whenever the choice changes. Both show methods
 * build one series per day, each with its own renderer colored from colors, track the largest
 * sample and set the x labels. They then pass everything to drawChart, which styles the renderer
 * and replaces the contents of the loChart layout.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.SampleBatch;

@SuppressWarnings("deprecation")
public class CtsDistributionActivity extends BaseActivity implements Spinner.OnItemSelectedListener
{
    /**
     * One color per series, matched by index: the weekday view uses all five and the weekend view
     * only the first two, so a sixth series would need a sixth color.
     */
    private int[] colors = new int[]{ Color.BLUE, Color.CYAN, Color.GREEN, Color.RED, Color.DKGRAY };
    /**
     * Set once in onCreate and indexed directly by both views: weekdays read entries 1 to 5 and
     * the weekend reads 0 and 6, so the list needs at least seven entries.
     */
    private ArrayList<SampleBatch> records;
    /**
     * These three sizes depend on density and are filled by the switch in onCreate before any
     * chart is drawn, because drawChart reads them.
     */
    private float textSize;
    private float axisSpacing;
    private int topMargin;

    /**
     *  draw chart
     * */
    private void drawChart(f.a.c.d_2 pChartRenderer, f.a.b.d_2 pDataSet, LinearLayout pContainer)
    {
        // Styles the renderer built by a show method, using the density-based fields, then mounts
        // the resulting view in the container.
        pChartRenderer.a(f.a.c.d_2.a_2.HORIZONTAL);
        pChartRenderer.c(Color.WHITE);
        pChartRenderer.v(Color.WHITE);
        pChartRenderer.a(true);
        
        // enlarge two of the renderer's margins
        int[] margins = pChartRenderer.i();
        // topMargin is 0 at 160 and 240 dpi, so at those densities only index 2 changes.
        margins[1] = margins[1] + topMargin;
        // This 30 is fixed and does not scale with density, unlike topMargin.
        margins[2] = margins[2] + 30;
        pChartRenderer.a(margins);
        
        pChartRenderer.c(true);
        pChartRenderer.e(false);
        pChartRenderer.d(false);
        pChartRenderer.b("\n\n\n\n\n" + getString(R.string.timeSlot));
        pChartRenderer.c(getString(R.string.numOfBloodDonors));
        
        // All three text sizes come from the same textSize, so they scale together, e.g. 20 at 320
        // dpi and 50 for any unlisted density.
        pChartRenderer.e(textSize);
        pChartRenderer.b(textSize);
        pChartRenderer.c(textSize);
        
        pChartRenderer.a(Paint.Align.LEFT); 
        pChartRenderer.f(90.0F);
        // axisSpacing also scales with density: 10 at 160 dpi, 200 at 640 dpi, and 60 for any
        // other density.
        pChartRenderer.g(axisSpacing);
        pChartRenderer.b(Paint.Align.RIGHT); 
        pChartRenderer.b(Color.BLACK);
        pChartRenderer.d(Color.BLACK);
        pChartRenderer.x(Color.BLACK);
        pChartRenderer.a(0, Color.BLACK);
        pChartRenderer.w(1);
        pChartRenderer.y(10);
        // 0.5 and 9.5 lie half a step outside positions 1 to 9, the label positions used by the
        // weekday view.
        pChartRenderer.b(0.5);
        pChartRenderer.a(9.5);
        pChartRenderer.d(0.0);
        
        // Removing the old views first makes each redraw replace the previous chart instead of
        // stacking a second one below it.
        pContainer.removeAllViews();
        pContainer.addView(f.a.a_2.a(this, pDataSet, pChartRenderer));
    }
    
    /**
     *  show blood distribution by weekday
     *
     * @param pRecords 9.5 to 17.5
     * */
    private void showWeekdayChart(ArrayList<SampleBatch> pRecords)
    {
        // Builds one series per weekday in title order, so Monday gets colors[0] and Friday
        // colors[4].
        int[] titles = new int[]{ R.string.mon, R.string.tue, R.string.wed, R.string.thu, R.string.fri };
        f.a.c.d_2 sr = new f.a.c.d_2();
        f.a.b.d_2 ds = new f.a.b.d_2();
        f.a.c.c_2 srd;
        double max = 0, lv;
        SampleBatch batch;
        f.a.b.a_2 s;
        
        for (int i=0; i<titles.length; i++)
        {
            s =  new f.a.b.a_2(getString(titles[i]));
            
            for (int j=0; j<9; j++) // 9.5 to 17.5
            {
                batch = pRecords.get(i+1); // weekday records start at index 1
                // j runs 0 to 8, so every weekday batch must hold nine samples.
                lv = batch.getSample(j);
                s.a(lv);
                // max starts at 0 and ends as the largest sample across all five days, so data
                // that is all zero or negative leaves it at 0.
                if (lv > max) max = lv;
            }
            
            ds.a(s.a());
            
            // A new renderer is made for each series, which keeps series i paired with colors[i].
            srd = new f.a.c.e_2();
            srd.a(colors[i]);
            sr.a(srd);
        }
        
        // setup labels
        sr.c((double) Math.round(max + 1));
        
        // The value passed above is max + 1 rounded, e.g. a largest sample of 12.4 gives 13. time
        // starts at 9 and the format adds ":30", so position 1 is labelled 9:30 and position 9 is
        // labelled 17:30, one label for each of the nine samples.
        int time = 9;
        for (int i=0; i<9; i++)
            sr.a(i+1, String.format("%d:30", time++));
        
        // Looked up on every call, which works because onCreate sets the layout before the first
        // draw.
        LinearLayout container = (LinearLayout) this.findViewById(R.id.loChart);
        
        this.drawChart(sr, ds, container);
    }
    
    /**
     *  show weekend chart
     * */
    private void showWeekendChart(ArrayList<SampleBatch> pRecords)
    {
        // Sunday comes first, so it gets colors[0] and samplePeriod[0], which is 6 samples;
        // Saturday gets colors[1] and 8 samples.
        int[] titles = new int[]{ R.string.sun, R.string.sat};
        int[] samplePeriod = new int[]{ 6, 8 };
        
        f.a.c.d_2 sr = new f.a.c.d_2();
        f.a.b.d_2 ds = new f.a.b.d_2();
        f.a.c.c_2 srd;
        double max = 0, lv;
        SampleBatch batch;
        // Starts at 0 and grows by 6 after each day, so Sunday reads record 0 and Saturday reads
        // record 6.
        int batchRecordIndex = 0;
        f.a.b.e_2 s;
        int samplePos = 0;
        
        for (int i=0; i<titles.length; i++)
        {
            s =  new f.a.b.e_2(getString(titles[i]));
            
            samplePos = (i == 0) ? 2 : 1; // Sunday's samples start one slot later on the x-axis
            for (int j = 0; j < samplePeriod[i]; j++)
            {
                batch = pRecords.get(batchRecordIndex); 
                lv = batch.getSample(j);
                // Sunday's six samples land at positions 2 to 7 and Saturday's eight at positions
                // 1 to 8. With the labels below, Sunday therefore spans 11:00 to 16:00.
                s.a(samplePos++, lv);
                if (lv > max) max = lv;
            }
            
            ds.a(s);
            
            srd = new f.a.c.e_2();
            srd.a(colors[i]);
            sr.a(srd);
            
            batchRecordIndex += 6;
        }
        
        // setup labels
        sr.c((double) Math.round(max + 1));
        
        // The labels follow samplePeriod[1], the longer Saturday range: eight labels, from 10:00
        // at position 1 to 17:00 at position 8.
        int hour = 10;
        for (int i=0; i < samplePeriod[1]; i++)
            sr.a(i+1, String.format("%d:00", hour++));
        
        LinearLayout container = (LinearLayout) this.findViewById(R.id.loChart);
        
        this.drawChart(sr, ds, container);
    }
    
    /**
     * Order matters here: setContentView must run before the view lookups, and the density switch
     * must run before showWeekdayChart, because drawChart reads those fields.
     */
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        
        this.setTitle(R.string.distribution);
        
        this.setContentView(R.layout.cts_distribution);
        
        Spinner graphTypeSpinner = (Spinner) this.findViewById(R.id.spType);
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.ctsGraphType, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        graphTypeSpinner.setAdapter(adapter);
        graphTypeSpinner.setOnItemSelectedListener(this);
        
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Only the five listed densities have tuned values. Any other value, such as 213 or 400
        // dpi, falls to default and gets the largest text size, 50.
        switch (metrics.densityDpi)
        {
            case 160:
                textSize = 10;
                axisSpacing = 10;
                topMargin = 0;
                break;
            
            case 240:
                textSize = 15;
                axisSpacing = 50;
                topMargin = 0;
                break;
            
            case 320:
                textSize = 20;
                axisSpacing = 100;
                topMargin = 20;
                break;
            
            case 480:
                textSize = 30;
                axisSpacing = 150;
                topMargin = 30;
                break;
            
            case 640:
                textSize = 40;
                axisSpacing = 200;
                topMargin = 40;
                break;
            
            default:
                textSize = 50;
                axisSpacing = 60;
                topMargin = 50;
                break;
        }
        
        
        Intent i = this.getIntent();
        // Intent returns null when the extra is absent. The list is kept in records so that later
        // spinner changes can redraw without reading the intent again.
        records = i.getParcelableArrayListExtra("mo.gov.ssm.ssmic.k_data");
        
        this.showWeekdayChart(records);
    }

    @Override
    public void onItemSelected(AdapterView<?> pSpinner, View pView, int pPos, long pId)
    {
        // Position 0 of the ctsGraphType array selects the weekday view, and every other position
        // selects the weekend view.
        if (pPos == 0)
            this.showWeekdayChart(records);
        else
            this.showWeekendChart(records);
    }

    @Override
    public void onNothingSelected(AdapterView<?> pSpinner)
    {
        // do nothing
    }

}
