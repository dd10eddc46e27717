/*
 * Tests two service areas against the test server's fixture data: health education (the info menu,
 * asking questions, browsing replies and seminars) and the blood transfusion centre (blood stock,
 * donor distribution charts, the note, opening hours, the next-donation calculator and a failed
 * load). Helpers start each area's screen directly and fill in the question form or the reply
 * search. Several tests change the server's live JSON, such as the stored questions or the blood
 * level object, and undo the change in a finally block so that later tests see the same data.
 * Checks read widget text, list rows, the shadow state of dialogs and web views, and a chart's
 * data read by reflection.
 */
package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class EducationCtsTest extends AppTest {
    private void openEducation() {
        device.start(new Intent(device.app, HealthEducationActivity.class));
    }

    private void openCts() {
        device.start(new Intent(device.app, CtsActivity.class));
    }

    /**
     * A null type or email skips that step, which lets a test send the form with no reply type
     * chosen or no address typed.
     */
    private void ask(String type, String email, String question) {
        openEducation();
        device.tap("Questions and answers");
        device.tap("Ask a question");
        if (type != null) device.tap(type);
        if (email != null) device.type("txEmail", email);
        device.type("txQuestion", question);
        device.tap("Send");
    }

    /**
     * category is an spCat index where 0 shows <All>; the second "View all replies" tap presses
     * the search button on the form that the first tap opened.
     */
    private void browse(int category, String keyword) {
        openEducation();
        device.tap("Questions and answers");
        device.tap("View all replies");
        device.pick("spCat", category);
        device.type("txKeyword", keyword);
        device.tap("View all replies");
    }

    private JSONObject lastQuestion() throws Exception {
        JSONArray questions = server.array("heQuestions");
        // Sent questions are appended to heQuestions, so the newest question is always the last
        // element.
        return questions.getJSONObject(questions.length() - 1);
    }

    private String dialogMessage() {
        // String.valueOf turns the dialog's CharSequence message into a String so that
        // assertEquals compares text.
        return String.valueOf(shadowOf((AlertDialog) device.dialog()).getMessage());
    }

    // ----- health education -----

    @Test
    public void infoListsTheEduMenuAndOpensItsPages() {
        openEducation();
        device.tap("Health information");
        device.top(DynamicMenuListActivity.class);
        assertEquals(Arrays.asList("Healthy eating", "Staying active", "Leaflets"), device.rows());
        device.tap("Healthy eating");
        device.top(FullWebActivity.class);
        assertEquals(server.baseUrl() + "/files/page.html", shadowOf((WebView) device.view("wv")).getLastLoadedUrl());
    }

    @Test
    public void aPrivateQuestionIsSentWithItsReminderAndTheFormCleared() throws Exception {
        ask("ckPrivate", "me@mail.example", "Is coffee bad for me?");
        assertEquals("Your question has been sent. The reply will be sent to your e-mail address.", dialogMessage());
        // Each lastQuestion call reads the array's last element again, so all five fields come
        // from the question just sent and are joined with | so one comparison covers them all.
        assertEquals("n|y|me@mail.example|5|Is coffee bad for me?", String.join("|", lastQuestion().getString("public"),
                lastQuestion().getString("private"), lastQuestion().getString("email"),
                lastQuestion().getString("cat"), lastQuestion().getString("question")));
        device.back();
        assertEquals("", device.text("txQuestion"));
        assertEquals(View.INVISIBLE, device.view("txEmail").getVisibility());
        assertTrue(device.screen().contains("Private reply by e-mail (off)"));
    }

    @Test
    public void askingChecksTheReplyTypeTheEmailAndTheQuestion() throws Exception {
        // Counting the stored questions first lets the final check prove that none of the three
        // rejected sends below reached the server.
        int stored = server.array("heQuestions").length();
        ask(null, null, "Is coffee bad for me?");
        assertEquals("Please choose a public or a private reply", device.toast());
        device.tap("ckPrivate");
        device.tap("Send");
        assertEquals("Please enter your e-mail address", device.toast());
        // A second tap on ckPrivate turns it off before ckPublic is chosen, so the email check no
        // longer applies and only the blank question is left to be rejected.
        device.tap("ckPrivate");
        device.tap("ckPublic");
        device.type("txQuestion", "  ");
        device.tap("Send");
        assertEquals("Please enter your question", device.toast());
        assertEquals(stored, server.array("heQuestions").length());
    }

    @Test
    public void repliesAreFoundByCategoryAndKeywordAndShowTheReplyWithItsImages() {
        browse(1, "fruit");
        device.top(NameListActivity.class);
        // Row labels cut the question to its first 20 characters and add "...": "How much fruit
        // shoul" is exactly 20 characters, followed by the question's date.
        assertEquals(Arrays.asList("How much fruit shoul... | 2026-10-02"), device.rows());
        device.tap("row 0");
        device.top(ViewAllRepliesActivity.class);
        assertEquals("Date: 2026-10-02\n\nQuestion:\nHow much fruit should I eat every day?\n\nReply date: 2026-10-06\n",
                device.text("lbEnquiry"));
        assertEquals("Reply:\n Two servings of fruit a day, about two medium apples.", device.text("lb"));
        // lo holds one child for each reply image; the reply without images in the next test
        // leaves it empty.
        assertEquals(2, ((LinearLayout) device.view("lo")).getChildCount());
    }

    @Test
    public void allCategoriesCancelledRepliesAndNothingFound() {
        openEducation();
        device.tap("Questions and answers");
        device.tap("View all replies");
        assertTrue(device.screen().contains("spCat: <All>"));
        device.tap("View all replies");
        // With <All> selected and no keyword, every stored reply is listed, which is three in the
        // fixture.
        assertEquals(3, device.rows().size());
        device.tap("Can I book");
        assertEquals("Reply:\n Please ask the health centre near you about vaccinations.", device.text("lb"));
        assertEquals(0, ((LinearLayout) device.view("lo")).getChildCount());
        browse(2, "fruit");
        // Category 2 has no reply about fruit, so the list is empty and a toast says so.
        assertEquals("No data found.", device.toast());
        assertEquals(0, device.rows().size());
    }

    @Test
    public void aPublicQuestionIsListedOnceTheServiceHasAnsweredIt() throws Exception {
        ask("ckPublic", null, "How long should I sleep at night?");
        assertEquals("Your question has been sent. The reply will be listed under View all replies.", dialogMessage());
        device.back();
        // The array is captured before browsing so that the finally block can drop the appended
        // question even if an assertion fails, leaving the fixture as the other tests expect it.
        JSONArray questions = server.array("heQuestions");
        try {
            browse(0, "sleep");
            // A public question that has not been answered yet is not listed.
            assertEquals("No data found.", device.toast());
            // Giving the stored question status p, an answer and a handle date is what makes the
            // same keyword search, run in category 3, find it.
            lastQuestion().put("status", "p").put("answer", "Seven to nine hours.").put("handleDate", "2026-12-01");
            browse(3, "sleep");
            device.tap("row 0");
            assertEquals("Reply:\n Seven to nine hours.", device.text("lb"));
        } finally {
            questions.remove(questions.length() - 1);
        }
    }

    @Test
    public void seminarsAreGroupedByYearAndMonth() {
        openEducation();
        device.tap("Seminars");
        device.top(SeminarActivity.class);
        // A year/month header row comes before each month's seminars, and a fully booked seminar
        // is still listed with Places left:0.
        assertEquals(Arrays.asList("2026/11",
                "Eating well with diabetes | 2026-11-14 15:00-16:30 | Places left:20",
                "First aid basics | 2026-11-28 10:00-12:00 | Places left:0",
                "2026/12",
                "Staying active in winter | 2026-12-05 14:30-15:30 | Places left:35"), device.rows());
    }

    // ----- blood donation -----

    @Test
    public void bloodStockShowsTheDateEachGroupsStatusAndLevel() {
        openCts();
        device.tap("Blood stock");
        device.top(CtsBloodLevelActivity.class);
        assertEquals("Date: 2026-12-14", device.text("header"));
        assertEquals("Stock level:\nO Rh+: 610\nA Rh+: 420\nB Rh+: 380\nAB Rh+: 95", device.text("footer"));
        GridView grid = (GridView) device.view("gv");
        // The expected icons are in the same order as groups, one status drawable for each cell.
        int[] icons = {R.drawable.blsufficient, R.drawable.blideal, R.drawable.blsafe, R.drawable.bllow};
        String[] groups = {"O Rh+", "A Rh+", "B Rh+", "AB Rh+"};
        for (int i = 0; i < 4; i++) {
            // getView with a null convertView builds a new cell directly from the adapter,
            // independent of what the grid has laid out on screen.
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
            assertEquals(groups[i], cell.getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, so each status icon sits above
            // its group name.
            assertEquals(icons[i], shadowOf(cell.getCompoundDrawables()[1]).getCreatedFromResId());
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> chart() throws Exception {
        // The chart is the only child of loChart, and its private dataset field is read by
        // reflection.
        View chart = ((LinearLayout) device.view("loChart")).getChildAt(0);
        Field f = chart.getClass().getDeclaredField("dataset");
        f.setAccessible(true);
        List<String> lines = new ArrayList<>();
        // Each series becomes one line: its title, then " x=y" for each point, with x cut to an
        // int and y kept as a double, for example "Mon 1=4.5 2=7.5".
        for (f.a.b.e_2 s : ((f.a.b.d_2) f.get(chart)).series) {
            StringBuilder sb = new StringBuilder(s.title);
            for (double[] p : s.points) sb.append(' ').append((int) p[0]).append('=').append(p[1]);
            lines.add(sb.toString());
        }
        return lines;
    }

    @Test
    public void distributionChartsAverageDonorsPerSlotForWeekdaysAndTheWeekend() throws Exception {
        openCts();
        device.tap("Donor distribution");
        device.top(CtsDistributionActivity.class);
        // Exactly one child shows that redrawing replaces the chart rather than adding a second
        // one; the same check follows the type switch below.
        assertEquals(1, ((LinearLayout) device.view("loChart")).getChildCount());
        List<String> weekday = chart();
        assertEquals(Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri"), titles(weekday));
        assertEquals("Mon 1=4.5 2=7.5 3=9.5 4=6.5 5=5.5 6=8.5 7=10.5 8=9.5 9=3.5", weekday.get(0));
        assertEquals("Fri 1=6.5 2=9.5 3=12.5 4=9.5 5=7.5 6=10.5 7=13.5 8=11.5 9=5.5", weekday.get(4));
        // spType index 1 switches to the weekend chart; only slots that have data appear, so
        // Sunday runs from slot 2 to slot 7.
        device.pick("spType", 1);
        assertEquals(1, ((LinearLayout) device.view("loChart")).getChildCount());
        assertEquals(Arrays.asList("Sun 2=6.5 3=9.5 4=11.5 5=8.5 6=7.5 7=5.5",
                "Sat 1=8.5 2=12.5 3=15.5 4=13.5 5=10.5 6=12.5 7=14.5 8=9.5"), chart());
    }

    private static List<String> titles(List<String> lines) {
        List<String> titles = new ArrayList<>();
        // Keeps the text before the first space, which is the series title.
        for (String l : lines) titles.add(l.split(" ")[0]);
        return titles;
    }

    @Test
    public void noteOpensAsADetailTextPage() throws Exception {
        openCts();
        device.tap("Note");
        FullTextActivity page = device.top(FullTextActivity.class);
        assertEquals("Blood Transfusion Centre -Note", page.getTitle().toString());
        assertEquals(server.object("ctsNote").getString("en"), device.text("lb"));
    }

    @Test
    public void openingHoursShowTheCentreTheNextVehicleStopsAndHolidaysAndDial() {
        openCts();
        device.tap("Opening hours");
        CtsOpeningHourActivity page = device.top(CtsOpeningHourActivity.class);
        assertEquals("Blood Transfusion Centre Opening hours:", device.text("lbOfficeHourHeading"));
        assertEquals("Weekday: 09:00-18:00\nSat: 10:00-17:00\nSun: 11:00-16:00\n1 Sample Road, Blood Centre Building, ground floor\n",
                device.text("lbOfficeHour"));
        assertEquals("1 January New Year's Day\n25 December Christmas Day\n", device.text("lbHoliday"));
        assertEquals(22.1987, map(page.getFragmentManager().findFragmentById(R.id.map)).getCameraPosition().target.latitude, 1e-9);
        // the two soonest of Tuesday, Friday and Saturday from today; the Saturday stop has no map
        String[] days = {"Tuesday", "Friday", "Saturday"};
        int[] dows = {2, 5, 6};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 matches dows.
        // Worked case: on a Wednesday (3) the distances are Tuesday 6, Friday 2 and Saturday 3, so
        // the two stops shown are Friday then Saturday, and the second slot expects a GONE map. On
        // a stop day itself the distance is 0, so that day comes first.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        Integer[] order = {0, 1, 2};
        Arrays.sort(order, Comparator.comparingInt(i -> (dows[i] - today + 7) % 7));
        for (int i = 0; i < 2; i++) {
            String text = device.text("lbVehicleParking" + (i + 1));
            assertTrue(text, text.contains("(" + days[order[i]] + ")\n"));
            assertEquals(order[i] == 2 ? View.GONE : View.VISIBLE, device.view("loMap" + (i + 1)).getVisibility());
        }
        device.menu("dial");
        // The dial menu item leaves the app with a tel: intent, which is read back from leftApp.
        assertEquals("tel:28000000", device.leftApp.get(0).getData().toString());
    }

    private static GoogleMap map(android.app.Fragment fragment) {
        // getMapAsync delivers the map in a callback, so a one-element array carries it out of the
        // lambda, and the main looper is idled so that the callback runs before the method
        // returns.
        GoogleMap[] got = new GoogleMap[1];
        ((MapFragment) fragment).getMapAsync(m -> got[0] = m);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return got[0];
    }

    @Test
    public void nextDonationDateIsNinetyDaysForMenAndOneHundredTwentyOtherwise() {
        openCts();
        device.tap("Next donation date");
        device.top(CtsDonateDateCalculator.class);
        device.tap("lbDate");
        device.date("2026-01-10");
        // button1 is the date dialog's positive button, which commits the picked date.
        device.tap("button1");
        // Dates are shown as day/month/year with no leading zeros.
        assertEquals("Last donation date: 10/1/2026", device.text("lbDate"));
        device.tap("Calculate");
        String note = "\n\nThe date is a guide only: please check with the staff that you are fit to donate.";
        // 90 days from day 10 of month 1: 21 days reach the end of January, 28 more the end of
        // February and 31 more the end of March, 80 in all, and the last 10 land on day 10 of
        // month 4.
        assertEquals("Next donation date: 10/4/2026" + note, device.text("lbResult"));
        device.pick("spSex", 1);
        // Changing spSex clears the result already shown.
        assertEquals("", device.text("lbResult"));
        device.tap("Calculate");
        // Index 1 counts 120 days: April's 30 days bring the running total from 80 to 110 at the
        // end of April, and 10 more land on day 10 of month 5.
        assertEquals("Next donation date: 10/5/2026" + note, device.text("lbResult"));
    }

    @Test
    public void withoutAPickedDateTheCalculatorCountsFromToday() {
        openCts();
        device.tap("Next donation date");
        Calendar c = Calendar.getInstance();
        assertEquals(String.format("Last donation date: %d/%d/%d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.YEAR)), device.text("lbDate"));
        // With no date picked, the screen counts from today using the 90-day default; the check
        // uses startsWith because the guide note follows the date.
        device.tap("Calculate");
        c.add(Calendar.DAY_OF_MONTH, 90);
        assertTrue(device.text("lbResult").startsWith(String.format("Next donation date: %d/%d/%d\n", c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR))));
    }

    @Test
    public void aFailedLoadShowsItsErrorAndOpensNothing() throws Exception {
        JSONObject level = server.object("ctsBloodLevel");
        // JSONObject.remove returns the removed value so that finally can put it back; without
        // OStatus the load fails with error 90002 and the centre's menu stays in front.
        Object status = level.remove("OStatus");
        try {
            openCts();
            device.tap("Blood stock");
            assertEquals("Error: 90002", device.toast());
            device.top(CtsActivity.class);
        } finally {
            level.put("OStatus", status);
        }
    }
}
