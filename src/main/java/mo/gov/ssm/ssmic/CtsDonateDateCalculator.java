/*
 * Works out the next allowed donation date from a chosen last donation date and the sex picked in
 * a spinner. The chosen date lives in a Calendar inside DatePickerFragment, which lbDateClick
 * opens. When a date is set, the fragment writes it into the date label and clears the result.
 * btCalculateClick copies that Calendar, adds 90 days when the spinner text equals the male string
 * and 120 days otherwise, and shows the result as day/month/year. Any spinner selection clears the
 * result.
 */
package mo.gov.ssm.ssmic;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

import mo.gov.ssm.ssmic.base.BaseActivity;

@SuppressWarnings("deprecation")
public class CtsDonateDateCalculator extends BaseActivity implements Spinner.OnItemSelectedListener
{
    /**
     * Holds the chosen date and writes it into the two labels passed to its constructor. The
     * Calendar starts at the moment of construction.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {
        private Calendar calendar;
        private TextView dateLabel;
        private TextView resultLabel;
        
        public DatePickerFragment(TextView pDateLabel, TextView pResultLabel)
        {
            dateLabel = pDateLabel;
            resultLabel = pResultLabel;
            
            calendar = Calendar.getInstance();
        }

        /**
         * return a copy of the calendar
         *
         * @return Calendar
         * */
        public Calendar getCalendar()
        {
            // Returning a clone lets btCalculateClick add days without moving the stored date
            // forward on every press.
            return (Calendar)calendar.clone();
        }
        
        @Override
        public Dialog onCreateDialog(Bundle pSavedState)
        {
            int year = calendar.get(Calendar.YEAR);
            // Calendar months run 0 to 11, the same range DatePickerDialog takes, so the values
            // pass straight through.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker pView, int pYear, int pMonth, int pDay)
        {
            calendar.set(Calendar.YEAR, pYear);
            calendar.set(Calendar.MONTH, pMonth);
            calendar.set(Calendar.DAY_OF_MONTH, pDay);
            
            // pMonth is 0-based, hence the + 1: picking March gives 2 and displays 3.
            dateLabel.setText(String.format("%s: %d/%d/%d", getString(R.string.lastDonateDate), pDay, pMonth + 1, pYear));
            
            // Clearing the result stops an answer computed for an earlier date from staying on
            // screen.
            resultLabel.setText("");
        }
    }
    
    private TextView dateLabel, resultLabel;
    private Spinner sexSpinner;
    private DatePickerFragment datePicker;
    
    public void btCalculateClick(View pView)
    {
        try 
        {
            int nextDonateDays = 0;
            
            // The choice compares the displayed text with the male string, so any other entry gets
            // 120 days.
            if (sexSpinner.getSelectedItem().toString().equals(getString(R.string.male)))
                nextDonateDays = 90;
            else
                nextDonateDays = 120;
            
            Calendar c = datePicker.getCalendar();
            
            
            // Example: a last donation on 1/3 plus 90 days gives 30/5. Calendar.add rolls over
            // month and year boundaries.
            c.add(Calendar.DAY_OF_MONTH, nextDonateDays);
            
            resultLabel.setText(String.format("%s: %d/%d/%d\n\n%s", getString(R.string.nextDonateDate), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR), getString(R.string.donateDateNote)));
        } 
        catch (Exception e) 
        {
            // Any exception in the lookup or formatting, such as a null selected item, shows
            // calculateErr instead of a result.
            showErrorMessage(R.string.calculateErr);
        }
    }
    
    public void lbDateClick(View pView)
    {
        datePicker.show(getFragmentManager(), "datePicker");
    }
    
    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        
        this.setContentView(R.layout.cts_donate_date_calculator);

        sexSpinner = (Spinner) findViewById(R.id.spSex);
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sex, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sexSpinner.setAdapter(adapter);
        sexSpinner.setOnItemSelectedListener(this);
        
        dateLabel = (TextView) this.findViewById(R.id.lbDate);
        resultLabel = (TextView) this.findViewById(R.id.lbResult);
        // The fragment's Calendar and this label both start from the current date, so a
        // calculation made before any pick counts from today.
        datePicker = new DatePickerFragment(dateLabel, resultLabel);
        Calendar lc = Calendar.getInstance();
        int year = lc.get(Calendar.YEAR);
        int month = lc.get(Calendar.MONTH);
        int day = lc.get(Calendar.DAY_OF_MONTH);
        dateLabel.setText(String.format("%s: %d/%d/%d", this.getString(R.string.lastDonateDate), day, month + 1, year));
    }

    @Override
    public void onItemSelected(AdapterView<?> pView, View pView2, int pPos, long pId)
    {
        resultLabel.setText("");
    }

    @Override
    public void onNothingSelected(AdapterView<?> pView)
    {
        resultLabel.setText("");
    }

}
