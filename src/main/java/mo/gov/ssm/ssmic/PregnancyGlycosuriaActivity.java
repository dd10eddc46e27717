/*
 * Blood glucose entry form for pregnancy. The user enters a patient id (typed, scanned, or
 * prefilled with the last stored id), picks date and time through one shared picker fragment,
 * chooses a time slot, and gives either a numeric value or a LO/HI mark. btSaveClick validates
 * these into a GlucoseMeasurement and shows a confirm dialog; confirming runs onConfirm, which
 * sends the record through HealthRecordApi with a PregnancyGlycosuriaCallback. While the user
 * types, the value is compared to a slot-dependent limit to show a high-value warning.
 */
package mo.gov.ssm.ssmic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

import mo.gov.ssm.ssmic.api.HealthRecordApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.GlucoseMeasurement;
import mo.gov.ssm.ssmic.model.PregnancyHistoryStore;

/**
 * Main Blood Glucose entry activity
 */
public class PregnancyGlycosuriaActivity extends BaseActivity implements TextWatcher,
        android.widget.AdapterView.OnItemSelectedListener, DialogOwner.ConfirmListener {
    private EditText patientIdInput;
    private TextView dateLabel, timeLabel;
    EditText bgInput;
    RadioButton valueRadio;
    private RadioButton lowRadio;
    private RadioButton highRadio;
    private TextView warnLabel, bgHighLabel;
    private Spinner bgTimeSpinner;
    private HealthRecordApi serverClient;
    BaseActivity owner;
    private DateTimePickerFragment dateTimePicker;

    /**
     * Opened in onCreate on the app's files directory. Here it only supplies the last used patient
     * id.
     */
    PregnancyHistoryStore historyStore;
    /**
     * Built anew on each save and kept in this field so that onConfirm can submit it after the
     * dialog.
     */
    GlucoseMeasurement record;

    private void submitRecord() {
        // Progress is shown before the request. The result arrives through
        // PregnancyGlycosuriaCallback, which is given this activity.
        showProgress();
        serverClient.savePregnancyBg(record, new PregnancyGlycosuriaCallback(this));
    }

    @Override public void onConfirm() {
        try {
            submitRecord();
        } catch (Exception ex) {
            showErrorMessage(R.string.submitErr);
        }
    }
    @Override public void onCancel() {
        // NOP
    }

    /**
     * Shared by the date and time buttons. A single Calendar holds both parts, pickerMode (1 for
     * date, 2 for time) decides which dialog onCreateDialog builds, and each pick updates the
     * calendar and its own label.
     */
    public static class DateTimePickerFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
        private TextView dateLabel, timeLabel;
        private Calendar calendar;
        private int pickerMode;

        public DateTimePickerFragment(TextView dateLabel, TextView timeLabel) {
            this.dateLabel = dateLabel;
            this.timeLabel = timeLabel;
            calendar = Calendar.getInstance();
            pickerMode = 1;
        }

        public Calendar getCalendar() {
            // Returns a copy, so changes made to it stay separate from later picks.
            return (Calendar) calendar.clone();
        }

        public void updateLabels() {
            dateLabel.setText(String.format(Locale.US, "%02d/%02d/%04d",
                    calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)));
            timeLabel.setText(String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)));
        }

        public void setDatePickerMode() {
            pickerMode = 1;
        }
        public void setTimePickerMode() {
            pickerMode = 2;
        }

        @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
            final AlertDialog dialog;
            // The mode must be set before show, as each button's handler does. The dialog opens at
            // the calendar's current value.
            if (pickerMode == 1) {
                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH);
                final int day = calendar.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog d = new DatePickerDialog(getActivity(), this, year, month, day);
                dialog = d;
                // The dialog itself handles both buttons, so the positive button reports the
                // picked value to onDateSet or onTimeSet.
                d.setButton(DatePickerDialog.BUTTON_POSITIVE, getText(R.string.done), d);
                d.setButton(DatePickerDialog.BUTTON_NEGATIVE, getText(R.string.cancel), d);
            }
            else {
                final int hour = calendar.get(Calendar.HOUR_OF_DAY);
                final int minute = calendar.get(Calendar.MINUTE);
                final TimePickerDialog d = new TimePickerDialog(getActivity(), this, hour, minute, true);
                dialog = d;
                d.setButton(DatePickerDialog.BUTTON_POSITIVE, getText(R.string.done), d);
                d.setButton(DatePickerDialog.BUTTON_NEGATIVE, getText(R.string.cancel), d);
            }
            return dialog;
        }

        @Override public void onDateSet(DatePicker view, int year, int month, int day) {
            // Only the date fields change; the hour and minute picked earlier are kept.
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,month);
            calendar.set(Calendar.DATE,day);

            dateLabel.setText(String.format(Locale.US, "%02d/%02d/%04d",
                    calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)));
        }

        @Override public void onTimeSet(TimePicker view, int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY,hour);
            calendar.set(Calendar.MINUTE, minute);
            timeLabel.setText(String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)));
        }
    }
    /**
     * The Editable argument is ignored and the field is read directly, which lets onItemSelected
     * call this with null. The warning is hidden first, so an empty field leaves it hidden.
     */
    @Override public void afterTextChanged(Editable ed) {
        try {
            bgHighLabel.setVisibility(View.GONE);
            final String v = bgInput.getText().toString().trim();
            if (v.length() <=0) return;
            double bg = Double.parseDouble(v);
            int pos = bgTimeSpinner.getSelectedItemPosition();
            // Slot positions 0, 1, 3, 6 and 8 use a limit of 5.5, and all other slots use 7.0. For
            // example, a value of 6.2 shows the warning at slot 0 but not at slot 2.
            double limit = (pos==0 || pos==1 || pos==3 || pos==6 || pos==8) ? 5.5 : 7.0;
            if (bg>limit) bgHighLabel.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            // A non-numeric entry reports calculateErr while the user types. btSaveClick parses
            // the value again on its own.
            showErrorMessage(R.string.calculateErr);
        }
    }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
    /**
     * Changing the time slot rechecks the current value against the new limit.
     */
    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        afterTextChanged(null);
    }
    @Override public void onNothingSelected(AdapterView<?> parent) {
        // NOP
    }
    public void rbClick(View rb) {
        if (rb.getId()==R.id.rbValue) {
            bgInput.setEnabled(true);
            bgInput.requestFocus();
            warnLabel.setVisibility(View.GONE);
        } else {
            // Clearing the text fires afterTextChanged, which returns on empty input; the high
            // label is then hidden again explicitly.
            bgInput.setText("");
            bgInput.setEnabled(false);
            warnLabel.setVisibility(View.VISIBLE);
            bgHighLabel.setVisibility(View.GONE);
        }
    }
    public void btChangeDateClick(View btn) {
        // The same fragment instance is reused, and the mode set here decides which dialog it
        // creates.
        dateTimePicker.setDatePickerMode();
        dateTimePicker.show(getFragmentManager(), "datePicker");
    }
    public void btChangeTimeClick(View btn) {
        dateTimePicker.setTimePickerMode();
        dateTimePicker.show(getFragmentManager(), "timePicker");
    }
    public void btHistoryClick(View btn) {
        startActivity(new Intent(this, PregnancyBGHistoryActivity.class));
    }
    public void btSaveClick(View btn) {
        try {
            // prepare data
            record = new GlucoseMeasurement();
            // The patient id is required; an empty box aborts the save with missingPatientId.
            record.setCode(patientIdInput.getText().toString());
            if (record.getCode().length()<=0) throw new Exception(getString(R.string.missingPatientId));

            record.setDate(dateTimePicker.getCalendar());
            // With a numeric value, both parse failures and values that fail isInRange end as
            // invalidBG. Otherwise, any choice other than the low radio is saved as above range.
            if (valueRadio.isChecked()) {
                final String v = bgInput.getText().toString().trim();
                try {
                    record.value = Double.parseDouble(v);
                } catch (Exception ex) {
                    throw new Exception(getString(R.string.invalidBG));
                }
                if (!record.isInRange()) throw new Exception(getString(R.string.invalidBG));
            }
            else if (lowRadio.isChecked()) record.markBelowRange();
            else record.markAboveRange();
            // The time slot is the raw spinner position.
            record.setTimeSlot(bgTimeSpinner.getSelectedItemPosition());
            // confirm
            (new DialogOwner()).show(getFragmentManager(), "");
        } catch (Exception ex) {
            // Each validation failure carries its message in the exception, which is shown as is.
            showFormattedMessage(ex.getMessage());
        }
    }
    public void btScanClick(View btn) {
        final Intent intent = new Intent(this, BarcodeScannerActivity.class);
        // Request code 7 ties the scanner's reply to the check in onActivityResult; the source
        // extra is also 7.
        intent.putExtra("mo.gov.ssm.ssmic.k_source", 7);
        startActivityForResult(intent, 7);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent replyIntent) {
        if (requestCode == 7) {
            // scanner exit
            if (resultCode == Activity.RESULT_OK) {
                final String scanned = replyIntent.getStringExtra("mo.gov.ssm.ssmic.k_data");
                // Only the last 9 characters of the scan are kept as the patient id, so a
                // 12-character scan loses its first 3. Scans of 9 characters or fewer are used
                // whole.
                String number = (scanned.length()>9) ? scanned.substring(scanned.length()-9) : scanned;
                patientIdInput.setText(number);
            }
        }
        else super.onActivityResult(requestCode, resultCode, replyIntent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pregnancy_glycosuria);
        setTitle(getString(R.string.pregnancyGlycosuria));

        patientIdInput = (EditText) findViewById(R.id.txPatientId);
        dateLabel = (TextView) findViewById(R.id.lbDate);
        timeLabel = (TextView) findViewById(R.id.lbTime);
        bgInput = (EditText) findViewById(R.id.txBG);
        bgInput.addTextChangedListener(this);
        valueRadio = (RadioButton) findViewById(R.id.rbValue);
        lowRadio = (RadioButton) findViewById(R.id.rbLo);
        highRadio = (RadioButton) findViewById(R.id.rbHi);
        warnLabel = (TextView) findViewById(R.id.lbWarn);
        bgHighLabel = (TextView) findViewById(R.id.lbBGHigh);

        bgTimeSpinner = (Spinner) findViewById(R.id.bgTime);
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.bgTimeOption, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bgTimeSpinner.setAdapter(adapter);
        bgTimeSpinner.setOnItemSelectedListener(this);

        serverClient = new HealthRecordApi(this);
        owner = this;
        dateTimePicker = new DateTimePickerFragment(dateLabel, timeLabel);
        // The picker starts at the current date and time, which the labels show at once.
        dateTimePicker.updateLabels();

        historyStore = new PregnancyHistoryStore(getFilesDir());
        try {
            // Any failure reading the last id is ignored, and the box stays empty.
            final String lastId = historyStore.getLatestId();
            if (lastId!=null) patientIdInput.setText(lastId);
        } catch (Exception ex) {
        }
    }
}
