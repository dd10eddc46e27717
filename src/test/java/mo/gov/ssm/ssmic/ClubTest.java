/*
 * Drives the health club and Love self-help screens through a Device as a user would. It checks
 * toasts, list rows, loaded pages, stored preferences and scheduled alarms, and reads what the
 * StandInServer recorded. Small helpers cover the steps tests share: filling the enrolment form,
 * reading the code the server holds for a phone, and checking that a web page opened with the
 * right title. Every action goes through Device, which settles the app before returning, so each
 * assertion sees the app at rest.
 */
package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ClubTest extends AppTest {
    private void openClub() {
        device.start(new Intent(device.app, HealthClubActivity.class));
    }

    /**
     * Walks the form from the club screen: Enrol, Next, the sex radio button, birth year, phone,
     * then Continue. A null sex skips the radio button so the missing-choice message can be
     * tested. The caller checks where the flow lands.
     */
    private void enrol(String sex, String year, String phone) {
        openClub();
        device.tap("Enrol");
        device.tap("Next");
        if (sex != null) device.tap(sex);
        device.type("txBirthdayYear", year);
        device.type("txTel", phone);
        device.tap("Continue");
    }

    /**
     * Reads the code the server recorded for this phone in its healthClubCodes object, so the test
     * can type the code the app asked to be sent.
     */
    private String sentCode(String phone) throws Exception {
        return server.object("healthClubCodes").getString(phone);
    }

    /**
     * Every web page in these tests loads the same /files/page.html from the server, so only the
     * activity title tells the pages apart.
     */
    private void assertPage(String title) {
        FullWebActivity page = device.top(FullWebActivity.class);
        assertEquals(title, page.getTitle().toString());
        assertEquals(server.baseUrl() + "/files/page.html", shadowOf((WebView) device.view("wv")).getLastLoadedUrl());
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) device.app.getSystemService(android.content.Context.ALARM_SERVICE));
    }

    // ----- health club -----

    @Test
    public void enrolmentSendsACodeChecksItAndRegisters() throws Exception {
        // A female enrolment: after verification the server stores the member under the phone,
        // with sex "f" and the birth year as a string.
        enrol("rbFemale", "1985", "61230001");
        device.top(HealthClubVerifyActivity.class);
        // Typing exactly the code the server holds must pass verification.
        device.type("txCode", sentCode("61230001"));
        device.tap("OK");
        assertEquals("You are now registered with the health club.", device.toast());
        // After registering, the verify screen closes and the club screen is on top again.
        device.top(HealthClubActivity.class);
        assertEquals("{\"birthYear\":\"1985\",\"sex\":\"f\"}",
                server.object("healthClubMembers").getJSONObject("61230001").toString());
    }

    @Test
    public void enrolmentChecksEachInputWithItsOwnMessage() {
        // Year and phone are valid but no sex is chosen, so the sex message must be the one shown.
        enrol(null, "1985", "61230002");
        assertEquals("Please choose your sex.", device.toast());
        device.tap("rbMale");
        // Each case keeps the other field valid so only one message can apply. Years below 1900
        // and the year after the current one both fail the same range check. A phone must have 8
        // digits and start with 6: "71230002" fails the first rule and the 7-digit "6123000" fails
        // the length.
        String[][] cases = {
                {"", "61230002", "Please enter your birth year."},
                {"1899", "61230002", "Please enter a birth year from 1900 to this year."},
                {String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), "61230002", "Please enter a birth year from 1900 to this year."},
                {"1985", "", "Please enter your phone number."},
                {"1985", "71230002", "Please enter an 8-digit phone number starting with 6."},
                {"1985", "6123000", "Please enter an 8-digit phone number starting with 6."},
        };
        // The form stays open after every refused input, so the next case types over the same
        // fields.
        for (String[] c : cases) {
            device.type("txBirthdayYear", c[0]);
            device.type("txTel", c[1]);
            device.tap("Continue");
            assertEquals(c[2], device.toast());
            device.top(HealthClubRegisterActivity.class);
        }
    }

    @Test
    public void aWrongCodeIsRefusedAndResendSendsTheCodeAgain() throws Exception {
        enrol("rbMale", "1970", "61230003");
        String code = sentCode("61230003");
        // Picks a code sure to be wrong: 1234, or 4321 if the real code happens to be 1234.
        device.type("txCode", code.equals("1234") ? "4321" : "1234");
        device.tap("OK");
        assertEquals("The verification code is wrong.", device.toast());
        device.top(HealthClubVerifyActivity.class);
        // A refused code must register nothing.
        assertFalse(server.object("healthClubMembers").has("61230003"));
        device.tap("Resend code");
        assertEquals("The verification code has been sent again.", device.toast());
        // Resend keeps the same code rather than issuing a new one.
        assertEquals(code, sentCode("61230003"));
    }

    @Test
    public void aPhoneAlreadyRegisteredIsToldSo() throws Exception {
        // Registers the phone fully, then enrols the same phone a second time.
        enrol("rbMale", "1990", "61230004");
        device.type("txCode", sentCode("61230004"));
        device.tap("OK");
        enrol("rbMale", "1990", "61230004");
        assertEquals("This phone number is already registered.", device.toast());
        // The duplicate is refused at once: the register form stays on top and no verify screen
        // opens.
        device.top(HealthClubRegisterActivity.class);
    }

    @Test
    public void gameRelaxSurveyAndWebOpenTheirPages() {
        openClub();
        // Each pair is a button's text and the title of the page it opens.
        String[][] entries = {{"Game", "Health club game"}, {"Up and relax", "Up and relax exercises"},
                {"Survey", "Health club survey"}, {"Health club website", "Health club website"}};
        for (String[] e : entries) {
            device.tap(e[0]);
            assertPage(e[1]);
            // Pages opened from the club carry the club theme in the k_theme extra; a missing
            // extra would read as 0 and fail.
            assertEquals(R.style.HealthClubTheme, device.top().getIntent().getIntExtra("mo.gov.ssm.ssmic.k_theme", 0));
            device.back();
        }
    }

    @Test
    public void aTipPageItsButtonOpensTheRemindersOfItsCategory() {
        openClub();
        device.tap("Health tips");
        // Tip categories appear in this order. Tapping one opens its tip page, and that page's bt
        // button opens the reminders for the same category.
        assertEquals(Arrays.asList("Relax", "Eat", "Drink"), device.rows());
        device.tap("Eat");
        assertPage("Eating tips");
        assertEquals("Set reminders", device.text("bt"));
        device.tap("bt");
        assertEquals("Eat", device.top(HealthClubReminderActivity.class).getTitle().toString());
        // Eat has two reminder rows, 12:00 and 18:00, both off. The empty text before " (off)" is
        // the switch's own blank label, joined by Device.rows with " | ".
        assertEquals(Arrays.asList("12:00 |  (off)", "18:00 |  (off)"), device.rows());
    }

    @Test
    public void remindersStoreTimesAndSwitchesAndSetTheDailyAlarm() {
        // Opens the reminders straight on the hc_drink category, which has eight rows and no alarm
        // set yet.
        device.start(new Intent(device.app, HealthClubReminderActivity.class).putExtra("mo.gov.ssm.ssmic.k_cat", "hc_drink"));
        assertEquals(8, device.rows().size());
        assertEquals("10:00 |  (off)", device.rows().get(1));
        assertNull(alarms().peekNextScheduledAlarm());

        // Switching row index 1 on stores the preference key ending in status_2 and schedules an
        // alarm whose action ends in .1. Key suffixes count rows from 1, while the action uses the
        // 0-based index. The alarm repeats daily at the row's 10:00.
        device.tapIn(1, "swStatus");
        assertEquals("10:00 |  (on)", device.rows().get(1));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(device.app).getBoolean("hc_alarm_hc_drink_status_2", false));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals("mo.gov.ssm.ssmic.action.hc_drink.1", shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertTime(10, 0, alarm.triggerAtTime);

        // Tapping the row opens a time picker. Setting 10:30 and tapping Done updates the row
        // text, the stored time and the pending alarm together.
        device.tap("row 1");
        device.time(10, 30);
        device.tap("Done");
        assertEquals("10:30 |  (on)", device.rows().get(1));
        assertEquals("10:30", PreferenceManager.getDefaultSharedPreferences(device.app).getString("hc_alarm_hc_drink_time_2", ""));
        assertTime(10, 30, alarms().peekNextScheduledAlarm().triggerAtTime);

        // Firing that alarm must show a notification titled Drink.
        assertTrue(device.alarm().contains("notification: Drink"));

        // Switching the row off cancels its alarm, leaving none scheduled at all.
        device.tapIn(1, "swStatus");
        assertEquals("10:30 |  (off)", device.rows().get(1));
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // a picker open when the phone turns comes back and still sets its row
        device.tap("row 1");
        device.rotate();
        device.time(11, 15);
        device.tap("Done");
        // The row stays off, since it was switched off above, yet its time still changes after the
        // screen was recreated.
        assertEquals("11:15 |  (off)", device.rows().get(1));
        assertEquals("11:15", PreferenceManager.getDefaultSharedPreferences(device.app).getString("hc_alarm_hc_drink_time_2", ""));
    }

    /**
     * Compares hour and minute as one number: 10:30 becomes 1030. The trigger must also fall
     * within the next day, so a time already past today has to be scheduled for tomorrow.
     */
    private static void assertTime(int hour, int minute, long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        assertEquals(hour * 100 + minute, c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE));
        assertTrue(millis > System.currentTimeMillis() && millis <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    // ----- Love self-help -----

    @Test
    public void loveMenuRowsOpenTheirMenusPagesAndTools() {
        // The self-help menu has seven rows. Four of them open dynamic menus, News and Contact
        // open web pages, and Tools opens the tools list.
        device.start(new Intent(device.app, Love1SelfActivity.class));
        assertEquals(Arrays.asList("Kits", "Tools", "Tests", "Rest", "News", "Links", "Contact"), device.rows());
        String[][] menus = {{"Kits", "Self-test kit guide"}, {"Tests", "Testing locations"}, {"Rest", "Rest corner"},
                {"Links", "Partner organisations"}};
        for (String[] m : menus) {
            device.tap(m[0]);
            assertEquals(m[0], device.top(DynamicMenuListActivity.class).getTitle().toString());
            // Dynamic menus receive their theme under the dm_theme key, not k_theme.
            assertEquals(R.style.Love1selfTheme, device.top().getIntent().getIntExtra("dm_theme", 0));
            assertTrue(device.rows().contains(m[1]));
            device.back();
        }
        device.tap("News");
        assertPage("Love self-help news");
        device.back();
        device.tap("Contact");
        assertPage("Contact the self-help team");
        device.back();
        device.tap("Tools");
        device.top(Love2ToolActivity.class);
        assertEquals(Arrays.asList("Risk self-test", "Staying safe", "Window period"), device.rows());
        device.tap("Window period");
        device.top(Love23WindowActivity.class);
    }

    /**
     * Opens the risk self-test from the tools list and answers each question in turn: 'A' taps row
     * 1 (Yes), any other letter taps row 2 (No). Returns the rows shown after the last answer.
     */
    private List<String> riskTest(String answers) {
        device.start(new Intent(device.app, Love2ToolActivity.class));
        device.tap("Risk self-test");
        // The intro's first row holds newlines, which Device.rows writes as a backslash and n.
        // Tapping that row changes nothing; only Start moves on.
        assertEquals(Arrays.asList("\\nRisk self-test\\n", "Start"), device.rows());
        device.tap("row 0");
        assertEquals(Arrays.asList("\\nRisk self-test\\n", "Start"), device.rows());
        device.tap("Start");
        for (int q = 0; q < answers.length(); q++) {
            // Each question screen numbers itself out of 6, so an answer string longer than six
            // would fail here.
            assertEquals(Arrays.asList("Question " + (q + 1) + " of 6", "A. Yes", "B. No"), device.rows());
            device.tap(answers.charAt(q) == 'A' ? "row 1" : "row 2");
        }
        return device.rows();
    }

    @Test
    public void allBIsLowRiskAndTheResultOpensTheTestLocations() {
        // Six No answers give the low-risk result, with a button that opens the testing locations
        // page.
        assertEquals(Arrays.asList("Your answers show a low risk.", "Check locations"), riskTest("BBBBBB"));
        device.tap("Check locations");
        assertPage("Testing locations");
        assertEquals(R.style.Love1selfTheme, device.top().getIntent().getIntExtra("mo.gov.ssm.ssmic.k_theme", 0));
    }

    @Test
    public void anyAIsHighRisk() {
        // A single Yes, even on the last question, is enough for the higher-risk result.
        assertEquals("Your answers show a higher risk.", riskTest("BBBBBA").get(0));
    }

    @Test
    public void stepThroughPagesMoveOnOnlyAtTheirAcceptedRows() {
        // Step pages advance only from the row they accept. On the safe page, row 1 opens step 1.
        // A point row (row 2) leaves the page as it was, and the Next row (row 4) moves on to step
        // 2.
        device.start(new Intent(device.app, Love22SafeActivity.class));
        device.tap("row 1");
        List<String> step1 = device.rows();
        assertEquals(Arrays.asList("Staying safe, step 1", "Staying safe, step 1, point 1", "Staying safe, step 1, point 2",
                "Staying safe, step 1, point 3", "Next"), step1);
        device.tap("row 2");
        assertEquals(step1, device.rows());
        device.tap("row 4");
        assertEquals(Arrays.asList("Staying safe, step 2: the end of this page."), device.rows());

        // On the window page, two taps on row 1 reach step 1, and its Next row then moves on.
        device.start(new Intent(device.app, Love23WindowActivity.class));
        device.tap("row 1");
        device.tap("row 1");
        assertEquals(Arrays.asList("Window period, step 1", "Window period, step 1, point 1", "Next"), device.rows());
        device.tap("Next");
        assertEquals(Arrays.asList("Window period, step 2: the end of this page."), device.rows());
    }
}
