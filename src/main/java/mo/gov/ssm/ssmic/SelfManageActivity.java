/*
 * Collects one set of self-health readings and sends it after the user confirms. btSaveClick
 * parses every input into a new Reading, checks the filled ones and opens a DialogOwner.
 * onConfirm, called back through DialogOwner.ConfirmListener, sends that same Reading with
 * HealthRecordApi and a RecordReadingsListener. The record field links the two steps, so onConfirm
 * relies on btSaveClick having run first. onCreate wires the inputs, the shared date-time picker
 * and the local HealthHistory used to prefill the patient number.
 */
package mo.gov.ssm.ssmic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import mo.gov.ssm.ssmic.api.HealthRecordApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.HealthHistory;
import mo.gov.ssm.ssmic.model.Reading;

/**
 * Self-health readings entry: patient number, date and time, body measures, blood pressure, pulse
 * and blood glucose; confirmed, sent to the service and kept in the local history.
 */
public class SelfManageActivity extends BaseActivity implements DialogOwner.ConfirmListener {
    private EditText patientIdInput;
    EditText heightInput, weightInput, systolicInput, diastolicInput, pulseInput, glucoseInput,
            bmiInput, hoursInput;
    private PregnancyGlycosuriaActivity.DateTimePickerFragment dateTimePicker;
    /**
     * Replaced on every save press, even one that then fails a check.
     */
    Reading record;
    HealthHistory historyStore;
    Context context;

    /**
     * An empty input reads as 0 (not measured); text that is not a number throws the given message.
     */
    private double number(EditText input, int error) throws Exception {
        // Trimming first means " 70 " reads as 70 and a field of only spaces reads as 0.
        final String v = input.getText().toString().trim();
        try {
            return v.length() > 0 ? Double.parseDouble(v) : 0;
        } catch (NumberFormatException ex) {
            throw new Exception(getString(error));
        }
    }

    private void check(boolean valid, int error) throws Exception {
        // The message comes from the given string resource; btSaveClick catches it and shows it.
        if (!valid) throw new Exception(getString(error));
    }

    @Override public void onConfirm() {
        try {
            // Progress is shown before the request. A failure thrown while starting the request
            // shows submitErr, and the reply goes to RecordReadingsListener.
            showProgress();
            new HealthRecordApi(this).saveReadings(record, new RecordReadingsListener(this));
        } catch (Exception ex) {
            showErrorMessage(R.string.submitErr);
        }
    }

    @Override public void onCancel() {
        // NOP
    }

    public void btChangeDateClick(View btn) {
        // One picker serves both buttons: the mode is set right before show, and the tag only
        // tells the two uses apart.
        dateTimePicker.setDatePickerMode();
        dateTimePicker.show(getFragmentManager(), "datePicker");
    }

    public void btChangeTimeClick(View btn) {
        dateTimePicker.setTimePickerMode();
        dateTimePicker.show(getFragmentManager(), "timePicker");
    }

    public void btHistoryClick(View btn) {
        startActivity(new Intent(this, HealthHistoryActivity.class));
    }

    /**
     * Only filled inputs are checked; empty hours mean not after a meal (-1).
     */
    public void btSaveClick(View btn) {
        try {
            record = new Reading();
            record.setCode(patientIdInput.getText().toString());
            // Checked first, so a missing number is reported before any field is parsed.
            if (record.getCode().length() <= 0) throw new Exception(getString(R.string.missingPatientId));
            record.setTimestamp(dateTimePicker.getCalendar());
            record.setHeight(number(heightInput, R.string.invalidHeight));
            record.setWeight(number(weightInput, R.string.invalidWeight));
            record.setBmi(number(bmiInput, R.string.invalidBMI));
            record.setSystolic(number(systolicInput, R.string.invalidBloodPressure));
            record.setDiastolic(number(diastolicInput, R.string.invalidBloodPressure));
            // The cast drops any fraction, so "72.9" becomes a pulse of 72.
            record.setPulse((int) number(pulseInput, R.string.invalidPulse));
            record.setGlucose(number(glucoseInput, R.string.invalidBG));
            // An empty field skips parsing and stores -1; any text goes through number, so a field
            // of spaces stores 0.
            record.setHours(hoursInput.length() > 0 ? (int) number(hoursInput, R.string.invalidHours) : -1);

            // Each check is skipped for an empty field, whose value stayed 0 above, so unmeasured
            // fields never fail. A bad value throws the matching message, and checking stops at
            // the first failure.
            check(heightInput.length() == 0 || record.isHeightValid(), R.string.invalidHeight);
            check(weightInput.length() == 0 || record.isWeightValid(), R.string.invalidWeight);
            // Pressure is checked as a pair. The sum of lengths is 0 only when both fields are
            // empty, so filling just one still runs all three checks, with the empty side taking
            // part as 0.
            check(systolicInput.length() + diastolicInput.length() == 0 || (record.isSystolicValid()
                    && record.isDiastolicValid() && record.isDiastolicBelowSystolic()), R.string.invalidBloodPressure);
            check(pulseInput.length() == 0 || record.isPulseValid(), R.string.invalidPulse);
            check(glucoseInput.length() == 0 || record.isGlucoseValid(), R.string.invalidBG);
            check(record.hasNoHours() || record.isHoursValid(), R.string.invalidHours);
            // confirm
            (new DialogOwner()).show(getFragmentManager(), "");
        } catch (Exception ex) {
            // Parse errors from number and failed checks both land here with their resource
            // message, so no dialog opens.
            showFormattedMessage(ex.getMessage());
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_manage);
        // The title is the two strings joined by a slash.
        setTitle(String.format("%s/%s", getString(R.string.selfHealth), getString(R.string.selfManage)));
        context = this;

        patientIdInput = (EditText) findViewById(R.id.txPatientId);
        heightInput = (EditText) findViewById(R.id.txHeight);
        weightInput = (EditText) findViewById(R.id.txWeight);
        bmiInput = (EditText) findViewById(R.id.txBMI);
        systolicInput = (EditText) findViewById(R.id.txSystolic);
        diastolicInput = (EditText) findViewById(R.id.txDiastolic);
        pulseInput = (EditText) findViewById(R.id.txPulse);
        glucoseInput = (EditText) findViewById(R.id.txBG);
        hoursInput = (EditText) findViewById(R.id.txHours);

        // The picker is given the date and time labels, and btSaveClick later reads its calendar
        // for the timestamp.
        dateTimePicker = new PregnancyGlycosuriaActivity.DateTimePickerFragment(
                (TextView) findViewById(R.id.lbDate), (TextView) findViewById(R.id.lbTime));
        dateTimePicker.updateLabels();

        // History lives under the app's files directory.
        historyStore = new HealthHistory(getFilesDir());
        // Prefills the last patient id; no history leaves the field blank.
        try {
            final String lastId = historyStore.getLatestId();
            if (lastId != null) patientIdInput.setText(lastId);
        } catch (Exception ex) {
        }
    }
}
