/*
 * Checks the self-health readings, pregnancy blood glucose and health-code screens: what each
 * sends to the test server and what each keeps in files in the app's files directory. The helpers
 * build paths there, read files as UTF-8, seed history files line by line, and fetch TableLayout
 * cells by row and column. Tests seed files before opening a screen, drive the forms through
 * `device`, and then compare server arrays and file contents. Stored timestamps come from the
 * clock, so file contents are compared with patterns. Health-code log files are named by logName
 * relative to today, so they never depend on a fixed date.
 */
package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import f.a.b.d_2;
import mo.gov.ssm.ssmic.model.LogWriter;
import mo.gov.ssm.ssmic.model.Reading;

public class RecordsTest extends AppTest {
    private File file(String name) {
        return new File(device.app.getFilesDir(), name);
    }

    /**
     * A missing file reads as an empty string, so tests can compare contents without checking that
     * the file exists first.
     */
    private String read(File f) throws Exception {
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }

    /**
     * Files.write with a list writes each line followed by a line separator, creating or
     * truncating the file.
     */
    private void write(String name, String... lines) throws Exception {
        Files.write(file(name).toPath(), Arrays.asList(lines));
    }

    private JSONObject last(JSONArray stored) throws Exception {
        return stored.getJSONObject(stored.length() - 1);
    }

    /**
     * The row index counts every child of the table, including the two header rows and the
     * separator after each data row.
     */
    private TextView cell(int row, int column) {
        return (TextView) ((TableRow) ((TableLayout) device.view("tbl")).getChildAt(row)).getChildAt(column);
    }

    private void openHome(String entry) {
        device.launch();
        device.tap(entry);
    }

    /**
     * All eight fields are always typed, in this fixed order, and any value not given is typed as
     * empty, so nothing left over from an earlier case affects the next one.
     */
    private void typeReadings(String number, String... values) {
        device.type("txPatientId", number);
        String[] ids = {"txHeight", "txWeight", "txBMI", "txSystolic", "txDiastolic", "txPulse", "txBG", "txHours"};
        for (int i = 0; i < ids.length; i++) device.type(ids[i], i < values.length ? values[i] : "");
    }

    // ----- self-health readings ---------------------------------------------------------------

    @Test
    public void readingsAreConfirmedThenSavedToTheServiceAndTheHistory() throws Exception {
        openHome("Self-health");
        device.top(SelfManageActivity.class);
        // Counting before saving lets the test prove that exactly one record was added.
        int before = server.array("selfHealthReadings").length();
        typeReadings("12345", "170", "65", "22.5", "125", "82", "70", "6.1", "2");
        device.tap("Save");
        assertEquals("Save this record and send it to the health service?",
                shadowOf((AlertDialog) device.dialog()).getMessage().toString());
        device.tap("Agree");
        assertEquals("Saved.", device.toast());
        // After saving, the readings are cleared but the patient number is kept for the next
        // entry.
        assertEquals("", device.text("txHeight"));
        assertEquals("12345", device.text("txPatientId"));
        JSONObject sent = last(server.array("selfHealthReadings"));
        assertEquals(before + 1, server.array("selfHealthReadings").length());
        // The patient number is sent padded to nine digits: "12345" becomes "000012345".
        assertEquals("000012345", sent.getString("001"));
        // 003 height, 004 weight, 005 BMI, 006 diastolic, 007 systolic, 008 pulse, 011 glucose, 012 hours
        assertEquals(Arrays.asList("170.0", "65.0", "22.5", "82.0", "125.0", "70", "6.1", "2"), Arrays.asList(sent.getString("003"),
                sent.getString("004"), sent.getString("005"), sent.getString("006"), sent.getString("007"),
                sent.getString("008"), sent.getString("011"), sent.getString("012")));
        String line = read(file("health_history.txt"));
        // Fields, in order: number, a 14-digit time, height, weight, BMI, diastolic, systolic,
        // pulse, a second 14-digit time, glucose and hours. The pattern allows any trailing zeros
        // on the decimals.
        assertTrue(line, line.matches("000012345\\|\\d{14}\\|170\\.0+\\|65\\.0+\\|22\\.50+\\|82\\.0+\\|125\\.0+\\|70\\|\\d{14}\\|6\\.10+\\|2\\s*"));
    }

    @Test
    public void invalidReadingsShowTheirMessageAndSaveNothing() throws Exception {
        openHome("Self-health");
        String[][] cases = {
                {"", "170", "Please enter the patient number."},
                {"12345", "350", "Height must be above 0 and at most 300 cm."},
                {"12345", "abc", "Height must be above 0 and at most 300 cm."},
        };
        // Each invalid case is rejected before any confirmation dialog, and the toast names the
        // rule that failed.
        for (String[] c : cases) {
            typeReadings(c[0], c[1]);
            device.tap("Save");
            assertNull(device.dialog());
            assertEquals(c[2], device.toast());
        }
        String bloodPressure = "Enter both blood pressure values (above 0, systolic at most 300, diastolic at most 200, diastolic below systolic).";
        // The first pair gives systolic 120 with no diastolic; the second gives diastolic 120
        // above systolic 80. Both get the same combined message.
        for (String[] bp : new String[][] {{"120", ""}, {"80", "120"}}) {
            typeReadings("12345", "", "", "", bp[0], bp[1]);
            device.tap("Save");
            assertEquals(bloodPressure, device.toast());
        }
        // Hours 30 is outside the accepted 1 to 24.
        typeReadings("12345", "", "", "", "", "", "", "6.1", "30");
        device.tap("Save");
        assertEquals("Hours after a meal must be 1 to 24.", device.toast());
        // an empty hours field means before a meal: accepted; a number the service does not know is refused
        typeReadings("99999", "", "", "", "", "", "72", "5.0");
        device.tap("Save");
        device.tap("Agree");
        // The refusal comes after Agree, yet the form keeps its values and no history file is
        // written, so the file is only written after the server accepts.
        assertEquals("Invalid patient number.", device.toast());
        assertEquals("72", device.text("txPulse"));
        assertFalse(file("health_history.txt").exists());
    }

    @Test
    public void historyShowsAPatientsReadingsColouredByBand() throws Exception {
        // The last field controls the glucose columns: with -1, the value is shown in column 6 and
        // columns 7 and 8 are empty. With 2, column 6 is empty and columns 7 and 8 hold 6.1 and 2,
        // as checked below.
        write("health_history.txt",
                "000012345|20261201083000|170|65|26.5|85|145|72|20261201090000|6.1|2",
                "000012345|20261202083000|170|60|20.8|82|125|75|20261202090000|5.2|-1",
                "000067890|20261203083000|160|45|17.6|70|110|0|20261203090000|0|-1");
        openHome("Self-health");
        device.tap("History");
        device.top(HealthHistoryActivity.class);
        // The row is picked by value rather than by position, because the order of the patient
        // numbers in the spinner is not fixed.
        device.pick("spPatientId", indexOf("spPatientId", "000012345"));
        // newest first: a row and a separator each, after the two header rows
        assertEquals(6, ((TableLayout) device.view("tbl")).getChildCount());
        assertEquals("02/12/2026 08:30", cell(2, 0).getText().toString());
        assertEquals("125/82", cell(2, 1).getText().toString());
        // Colours are compared as ARGB ints. 125/82 gets this colour, while 145/85 in row 4 is
        // red.
        assertEquals(0xFFFF8C00, cell(2, 1).getCurrentTextColor());
        assertEquals(Color.BLACK, cell(2, 5).getCurrentTextColor());
        assertEquals(Arrays.asList("5.2", "", ""), Arrays.asList(cell(2, 6).getText().toString(),
                cell(2, 7).getText().toString(), cell(2, 8).getText().toString()));
        assertEquals("145/85", cell(4, 1).getText().toString());
        assertEquals(Color.RED, cell(4, 1).getCurrentTextColor());
        assertEquals(Color.RED, cell(4, 5).getCurrentTextColor());
        assertEquals(Arrays.asList("", "6.1", "2"), Arrays.asList(cell(4, 6).getText().toString(),
                cell(4, 7).getText().toString(), cell(4, 8).getText().toString()));
        device.pick("spPatientId", indexOf("spPatientId", "000067890"));
        // This patient has one reading: 2 headers + 1 row + 1 separator = 4.
        assertEquals(4, ((TableLayout) device.view("tbl")).getChildCount());
        assertEquals(0xFFDAA520, cell(2, 5).getCurrentTextColor());
        // The zero pulse in this patient's line is shown as an empty cell.
        assertEquals("", cell(2, 2).getText().toString());
    }

    /**
     * Returns -1 when no item equals the value.
     */
    private int indexOf(String spinner, String value) {
        android.widget.Spinner s = (android.widget.Spinner) device.view(spinner);
        for (int i = 0; i < s.getCount(); i++) if (value.equals(s.getItemAtPosition(i))) return i;
        return -1;
    }

    @Test
    public void noHistoryShowsItsMessage() {
        openHome("Self-health");
        device.tap("History");
        // With no history, the history screen still opens and shows the toast, and tapping Chart
        // leaves it on top instead of opening the chart.
        assertEquals("No history yet.", device.toast());
        device.tap("Chart");
        device.top(HealthHistoryActivity.class);
    }

    @Test
    public void chartShowsPressureAndPulseOldestFirst() throws Exception {
        write("health_history.txt",
                "000012345|20261201083000|0|0|0|85|145|72|20261201090000|0|-1",
                "000012345|20261202083000|0|0|0|0|0|0|20261202090000|5.0|-1",
                "000012345|20261203083000|0|0|0|80|130|66|20261203090000|0|-1");
        openHome("Self-health");
        device.tap("History");
        device.tap("Chart");
        HealthHistoryGraphActivity chart = device.top(HealthHistoryGraphActivity.class);
        // The chart screen receives the readings as a parcelable list under k_data: all three,
        // including the middle one whose pressure and pulse are 0.
        ArrayList<Reading> sent = chart.getIntent().getParcelableArrayListExtra("mo.gov.ssm.ssmic.k_data");
        assertEquals(3, sent.size());
        // a reading without a value repeats the one before it
        assertEquals(Arrays.asList(145.0, 145.0, 130.0), series("loBP", 0));
        // The middle line has 0 for both pressures, so 145 and 85 from the day before are
        // repeated.
        assertEquals(Arrays.asList(85.0, 85.0, 80.0), series("loBP", 1));
        assertEquals(Arrays.asList(72.0, 72.0, 66.0), series("loPulse", 0));
    }

    /**
     * Reads the chart view's private "dataset" field by reflection, casts it to d_2, and collects
     * the y value (p[1]) of each point in series n.
     */
    private List<Double> series(String layout, int n) throws Exception {
        View chart = ((LinearLayout) device.view(layout)).getChildAt(0);
        Field f = chart.getClass().getDeclaredField("dataset");
        f.setAccessible(true);
        List<Double> ys = new ArrayList<>();
        for (double[] p : ((d_2) f.get(chart)).series.get(n).points) ys.add(p[1]);
        return ys;
    }

    // ----- pregnancy blood glucose -------------------------------------------------------------

    @Test
    public void pregnancyGlucoseWarnsAboveTheSlotLimitThenIsSaved() throws Exception {
        openHome("Pregnancy blood glucose");
        device.top(PregnancyGlycosuriaActivity.class);
        device.type("txPatientId", "12345");
        device.tap("Date");
        device.date("2026-12-01");
        device.tap("Done");
        device.tap("Time");
        device.time(8, 30);
        device.tap("Done");
        assertEquals("01/12/2026", device.text("lbDate"));
        device.pick("bgTime", 2);
        device.type("txBG", "6.2");
        // At 6.2, the warning is hidden for slot 2 but shown for slot 0, so the limit depends on
        // the chosen slot.
        assertFalse(device.view("lbBGHigh").isShown());
        device.pick("bgTime", 0);
        assertTrue(device.view("lbBGHigh").isShown());
        device.tap("Save");
        device.tap("Agree");
        assertEquals("Saved.", device.toast());
        assertEquals("", device.text("txBG"));
        JSONObject sent = last(server.array("pregnancyBloodGlucose"));
        // The sent time's seconds come from the clock, so they are replaced with "00" before
        // comparing. Field 021 is the slot index.
        assertEquals(Arrays.asList("000012345", "20261201083000", "6.2", "0"),
                Arrays.asList(sent.getString("001"), sent.getString("002").substring(0, 12) + "00", sent.getString("011"), sent.getString("021")));
        device.tap("rbHi");
        assertTrue(device.view("lbWarn").isShown());
        device.pick("bgTime", 4);
        device.tap("Save");
        device.tap("Agree");
        // Each entry contains no spaces, so splitting on whitespace yields one entry per line.
        String[] lines = read(file("pregnancy_history.txt")).trim().split("\\s+");
        // The pattern leaves the seconds of both times free. The value is stored with six
        // decimals, and the slot comes last.
        assertTrue(lines[0], lines[0].matches("000012345\\|202612010830\\d\\d\\|\\d{14}\\|6\\.200000\\|0"));
        assertTrue(lines[1], lines[1].matches("000012345\\|202612010830\\d\\d\\|\\d{14}\\|100\\.000000\\|4"));
    }

    @Test
    public void pregnancyNumberIsScannedOrTheLastOneUsed() throws Exception {
        // The last patient number in the history pre-fills the form when the screen opens.
        write("pregnancy_history.txt", "000067890|20261201083000|20261201090000|5.000000|0");
        openHome("Pregnancy blood glucose");
        assertEquals("000067890", device.text("txPatientId"));
        device.tap("Scan");
        device.top(BarcodeScannerActivity.class);
        // Scanning "PB0000012345" fills the field with "000012345", the code's last nine
        // characters.
        device.camera("PB0000012345");
        device.top(PregnancyGlycosuriaActivity.class);
        assertEquals("000012345", device.text("txPatientId"));
    }

    @Test
    public void pregnancyValueRulesAndAnUnknownNumber() throws Exception {
        openHome("Pregnancy blood glucose");
        device.type("txPatientId", "12345");
        // Empty, 0 and 120 all get the same message and no confirmation dialog.
        for (String value : new String[] {"", "0", "120"}) {
            device.type("txBG", value);
            device.tap("Save");
            assertNull(device.dialog());
            assertEquals("Blood glucose must be above 0 and below 100 mmol/L.", device.toast());
        }
        device.type("txPatientId", "99999");
        device.type("txBG", "5.0");
        device.tap("Save");
        device.tap("Agree");
        assertEquals("Invalid patient number.", device.toast());
        // After the server refuses, the value stays in the form and no history file is created.
        assertEquals("5.0", device.text("txBG"));
        assertFalse(file("pregnancy_history.txt").exists());
    }

    @Test
    public void pregnancyHistoryHasARowPerDayWithNineSlots() throws Exception {
        // Slot indexes 0 to 8 go in columns 1 to 9 of the day's row; 100.000000 is shown as HI and
        // -100.000000 as LO.
        write("pregnancy_history.txt",
                "000012345|20261201070000|20261201070000|5.000000|0",
                "000012345|20261201210000|20261201210000|100.000000|8",
                "000012345|20261202070000|20261202070000|-100.000000|1");
        openHome("Pregnancy blood glucose");
        device.tap("History");
        device.top(PregnancyBGHistoryActivity.class);
        // Two distinct days: 2 headers + 2 × (row + separator) = 6. The newer day comes first.
        assertEquals(6, ((TableLayout) device.view("tbl")).getChildCount());
        assertEquals("02/12/2026", cell(2, 0).getText().toString());
        assertEquals("LO", cell(2, 2).getText().toString());
        List<String> day = new ArrayList<>();
        for (int i = 0; i < 10; i++) day.add(cell(4, i).getText().toString());
        assertEquals(Arrays.asList("01/12/2026", "5.0", "", "", "", "", "", "", "", "HI"), day);
    }

    // ----- health code -------------------------------------------------------------------------

    private String logName(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return "hclog" + new SimpleDateFormat("yyyyMMdd").format(c.getTime()) + ".txt";
    }

    @Test
    public void aCheckedCodeIsShownAndLoggedForTheDay() throws Exception {
        openHome("Health code");
        device.top(CheckHealthCodeActivity.class);
        device.type("txCode", "HC1001");
        device.tap("Check");
        assertEquals("Green code: no restriction", device.text("lbResult"));
        device.type("txCode", "HC9999");
        device.tap("Check");
        assertEquals("No data found.", device.toast());
        // An unknown code shows a toast and clears the previous result.
        assertEquals("", device.text("lbResult"));
        String log = read(file(logName(0)));
        // Only the code that was found is logged, as a 12-digit time, the code and the result
        // text.
        assertTrue(log, log.matches("\\d{12} HC1001 Green code: no restriction\\s*"));
    }

    @Test
    public void oldLogsGoWhenTheServiceTurnsUploadOff() throws Exception {
        // One log 40 days old and one 5 days old; with upload off, only the older one is deleted.
        write(logName(40), "202601010000 HC1001 Green");
        write(logName(5), "202601010000 HC1002 Yellow");
        openHome("Health code");
        assertTrue(device.screen().contains("menu: Upload health code log"));
        assertTrue(file(logName(40)).exists());
        device.back();
        // The screen reads the flag again each time it opens, so the change applies after going
        // back and tapping Health code. The finally block restores "Y" for later tests.
        server.object("healthCode").put("uploadButton", "N");
        try {
            device.tap("Health code");
            assertFalse(device.screen().contains("Upload health code log"));
            assertFalse(file(logName(40)).exists());
            assertTrue(file(logName(5)).exists());
        } finally {
            server.object("healthCode").put("uploadButton", "Y");
        }
    }

    private void signInToUpload(String code, String password) {
        device.menu("upload");
        device.type("txLocationCode", code);
        device.type("txPassword", password);
        device.tap("OK");
    }

    @Test
    public void uploadSendsEveryLogAfterTheLocationIsVerified() throws Exception {
        // LogWriter writes into today's log, the file named by logName(0).
        new LogWriter(device.app.getFilesDir()).writeLog("HC1001 Green code: no restriction");
        write(logName(3), "202601010000 HC1003 Red code");
        openHome("Health code");
        signInToUpload("LOC0001", "0000");
        // A wrong password shows a dialog, and OK dismisses it before the next attempt.
        assertEquals("Invalid location code or password.", shadowOf((AlertDialog) device.dialog()).getMessage().toString());
        device.tap("OK");
        signInToUpload("LOC0001", "2468");
        device.top(NameListActivity.class);
        List<String> rows = device.rows();
        assertEquals("Location code: LOC0001", rows.get(0));
        assertEquals(6, rows.size());
        // The count before uploading lets the test prove that the upload added exactly one entry.
        int before = server.object("healthCode").getJSONArray("logs").length();
        device.tap("row 1");
        device.tap("OK");
        assertEquals("All logs uploaded.", shadowOf((AlertDialog) device.dialog()).getMessage().toString());
        JSONObject sent = last(server.object("healthCode").getJSONArray("logs"));
        assertEquals(before + 1, server.object("healthCode").getJSONArray("logs").length());
        assertEquals("LOC0001", sent.getString("location"));
        // The "1/1" means both days' logs went in a single upload.
        assertTrue(sent.getString("message"), sent.getString("message").matches("a \\d{14} 1/1"));
        assertTrue(sent.getString("log").contains("HC1001 Green code") && sent.getString("log").contains("HC1003 Red code"));
    }

    @Test
    public void aRefusedUploadShowsItsFailureAndNoLogsNoUpload() throws Exception {
        openHome("Health code");
        // A verified location with no logs at all ends in the "No data." toast.
        signInToUpload("LOC0002", "1357");
        device.tap("row 1");
        assertEquals("No data.", device.toast());
        device.back();
        new LogWriter(device.app.getFilesDir()).writeLog("HC1001 Green");
        // the list as the verified sign-in opens it, with a password changed since
        device.start(new android.content.Intent(device.app, NameListActivity.class).putExtra("src", 12)
                .putExtra("hcExpLocCode", "LOC0002").putExtra("hcExpVerifyCode", "9999"));
        device.tap("row 1");
        device.tap("OK");
        assertEquals("Some logs could not be uploaded.", shadowOf((AlertDialog) device.dialog()).getMessage().toString());
    }

    @Test
    public void backupCopiesTheLogsToDownloads() throws Exception {
        new LogWriter(device.app.getFilesDir()).writeLog("HC1001 Green");
        openHome("Health code");
        signInToUpload("LOC0001", "2468");
        device.tap("row 2");
        device.tap("OK");
        assertEquals(device.app.getString(R.string.backupOk), device.toast());
        // The copy keeps the log's file name in the public Downloads folder and must match the
        // original byte for byte.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), logName(0));
        assertEquals(read(file(logName(0))), read(copy));
    }

    @Test
    public void aLogDateShowsThatDaysLog() throws Exception {
        write(logName(2), "202601010000 HC1003 Red code");
        new LogWriter(device.app.getFilesDir()).writeLog("HC1001 Green");
        openHome("Health code");
        signInToUpload("LOC0001", "2468");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -2);
        // The date rows use the yyyy-MM-dd form, so the row is tapped by its text; the page shows
        // that day's file as written, including its final newline.
        device.tap(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        device.top(FullTextActivity.class);
        assertEquals("202601010000 HC1003 Red code\n", device.text("lb"));
    }
}
