/*
 * Tests the hospital queue screens reached by scanning or typing a ticket code on the shared
 * scanner screen, and the waiting overviews opened from the launcher. Each ticket test checks a
 * known code, then goes back to the scanner and enters an unknown one, expecting a not-found toast
 * while the scanner stays in front. Rows are compared as text, while cell styling (the underline
 * on the holder's own number, text colour, background) is checked on views built fresh from the
 * list adapter. The blood-draw test changes a server flag and restores it in finally.
 */
package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Hospital queues: the code scanner and the status screens it opens, and the waiting lists. */
public class HospitalTest extends AppTest {
    /**
     * entry is the label of a launcher row; the check confirms that every ticket type opens the
     * same scanner screen.
     */
    private void openScanner(String entry) {
        device.launch();
        device.tap(entry);
        device.top(BarcodeScannerActivity.class);
    }

    /** The number typed into the scanner's input dialog. */
    private void typeCode(String code) {
        // btOk submits the typed code through the same path as a camera scan, so the tests mix the
        // two freely.
        device.tap("btInput");
        device.type("txtInput", code);
        device.tap("btOk");
    }

    private void assertToastOnScanner(String toast) {
        // The toast must appear while the scanner is still in front, so a failed lookup opens no
        // status screen.
        device.top(BarcodeScannerActivity.class);
        assertEquals(toast, device.toast());
    }

    private List<String> rows() {
        return device.rows();
    }

    private View cell(String listId, int position) {
        // A null listId means the ER screen's own list; otherwise the view is looked up by id,
        // such as a gv grid. getView with a null convertView builds a new cell, so the styling
        // checked comes from the adapter alone.
        AbsListView list = listId == null ? device.top(EmrActivity.class).getListView() : (AbsListView) device.view(listId);
        return list.getAdapter().getView(position, null, list);
    }

    private static boolean underlined(View cell) {
        TextView label = cell.findViewById(android.R.id.text1);
        // The tests expect this flag to be set only on the cell holding the scanned ticket's own
        // number.
        return (label.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0;
    }

    @Test
    public void outpatientBookingShowsTheSessionWithTheOwnNumberBoxed() {
        openScanner("Scan an outpatient booking");
        device.camera("OB1001");
        device.top(OutPatientStatusActivity.class);
        assertEquals("內科", device.text("lbSrvC"));
        assertEquals("陳大文 (doctor)", device.text("lbStfC"));
        assertEquals("Dr. Chan Tai Man", device.text("lbStfP"));
        assertEquals("Numbers of this session (yours is boxed):", device.text("lbMsg"));
        assertEquals(Arrays.asList("A01", "A02", "A05"), rows());
        // The holder of OB1001 has A05, the third cell, so only index 2 is underlined.
        assertTrue(underlined(cell("gv", 2)));
        assertFalse(underlined(cell("gv", 0)));
        // Refresh reloads the same session, and the rows must stay the same afterwards.
        device.menu("Refresh");
        assertEquals(Arrays.asList("A01", "A02", "A05"), rows());

        device.back();
        typeCode("OB9999");
        assertToastOnScanner("No outpatient booking found.");
    }

    @Test
    public void outpatientLegendGreysNumbersNotCheckedInAndHidesABlankChineseDoctorName() {
        openScanner("Scan an outpatient booking");
        typeCode("OB1001");
        // A01 arrived (C...), A02 not (X)
        assertEquals(0xFF000000, ((TextView) cell("gv", 0).findViewById(android.R.id.text1)).getCurrentTextColor());
        assertEquals(0xFFCCCCCC, ((TextView) cell("gv", 1).findViewById(android.R.id.text1)).getCurrentTextColor());
        device.back();
        typeCode("OB2001");
        // OB2001 has a blank Chinese doctor name, so that label is GONE rather than shown empty,
        // while the other name still appears.
        assertEquals(View.GONE, device.view("lbStfC").getVisibility());
        assertEquals("Dr. Lee Ka Yan", device.text("lbStfP"));
        assertEquals(Arrays.asList("B03"), rows());
    }

    @Test
    public void erTicketShowsTheCollapsedViewThenTheTriageBlocksWithTheOwnLevelHighlighted() {
        openScanner("Scan an ER ticket");
        typeCode("F3002");
        device.top(EmrActivity.class);
        assertEquals("Central Hospital Emergency", device.top().getTitle());
        List<String> collapsed = rows();
        // While collapsed, the list shows the total and the notices but none of the triage level
        // blocks.
        assertTrue(collapsed.contains("Show details"));
        assertTrue(collapsed.contains("Total waiting | 6 patients"));
        assertTrue(collapsed.contains("Many patients today: longer waits expected."));
        assertTrue(collapsed.contains("Waiting figures are for reference only."));
        assertFalse(collapsed.contains("Level III (urgent)"));

        device.tap("Show details");
        List<String> expanded = rows();
        assertEquals("Level II (very urgent)", expanded.get(0));
        assertEquals("Arrival time of the patient being seen | 10:05", expanded.get(1));
        assertEquals("Waiting | 1 patients", expanded.get(2));
        // Row 9 joins one level's waiting numbers with " | "; row 8, checked below, is the
        // highlighted row and gets the lightBlue background, while the other rows stay white.
        assertEquals("301 | 302 | 303", expanded.get(9));
        assertFalse(expanded.contains("Show details"));
        int lightBlue = device.app.getColor(R.color.lightBlue);
        assertEquals(lightBlue, ((ColorDrawable) cell(null, 8).getBackground()).getColor());
        assertEquals(device.app.getColor(R.color.white), ((ColorDrawable) cell(null, 2).getBackground()).getColor());

        device.back();
        // Back returns to the scanner, where an unknown code from the camera gives the toast.
        device.camera("F9999");
        assertToastOnScanner("No ER record found for this number.");
    }

    @Test
    public void theErFooterTotalIsTheCellThatOpensTheDetail() {
        openScanner("Scan an ER ticket");
        device.camera("P3001");
        assertEquals("Children's Emergency", device.top().getTitle());
        // Only the leading words of the total row are given; tapping that footer cell expands the
        // details just as Show details does.
        device.tap("Total waiting");
        assertTrue(rows().contains("Level III (urgent)"));
        assertTrue(rows().contains("351"));
    }

    @Test
    public void pharmacyTicketShowsWaitCollectOrCollectedOverTheQueue() {
        openScanner("Scan a pharmacy ticket");
        device.camera("202503010102");
        device.top(PharmacyWaitingQueueActivity.class);
        assertEquals("Your medicine is ready to collect.", device.text("header"));
        // 0102, the underlined second cell, matches the last four digits of the scanned code.
        assertEquals(Arrays.asList("0098", "0102", "0104"), rows());
        assertTrue(underlined(cell("gv", 1)));
        assertFalse(underlined(cell("gv", 0)));
        device.back();
        // The codes ending in 0101 and 0103 give the other two states: not ready yet and already
        // collected.
        typeCode("202503010101");
        assertEquals("Please wait: your medicine is not ready yet.", device.text("header"));
        device.back();
        typeCode("202503010103");
        assertEquals("Your medicine has been collected.", device.text("header"));
        device.back();
        typeCode("202503019999");
        assertToastOnScanner("No pharmacy number found.");
    }

    @Test
    public void bloodDrawTicketShowsPlaceNumberAndWaitOrPassed() throws Exception {
        openScanner("Scan a blood-draw ticket");
        device.camera("BL003");
        device.top(BloodDrawActivity.class);
        // The rows are the room name, the ticket number and a line counting the people ahead.
        assertEquals(Arrays.asList("仁伯爵綜合醫院抽血室", "B013", "There are 1 people before you."), rows());
        device.back();
        typeCode("BL001");
        // For a number that has passed, the count line is replaced by a message sending the holder
        // to the counter.
        assertEquals("Your number has passed. Please go to the blood-draw counter.", rows().get(2));
        device.back();
        typeCode("BL101");
        // BL101 belongs to a health centre's room, so its passed message points to that room
        // instead.
        assertEquals(Arrays.asList("北區衞生中心抽血室", "N021",
                "Your number has passed. Please go to the blood-draw room of the health centre."), rows());
        device.back();
        typeCode("BL999");
        assertToastOnScanner("No blood-draw number found.");
    }

    @Test
    public void bloodDrawAtTheHospitalAfterTheServiceEndedOnlyTellsSo() throws Exception {
        // server.data is shared fixture state, so the flag is set back to N in finally even if an
        // assertion fails.
        server.data.put("bloodServiceEnd", "Y");
        try {
            openScanner("Scan a blood-draw ticket");
            device.camera("BL002");
            assertToastOnScanner("The blood-draw service has ended for today.");
            // a health centre's queue does not depend on the hospital's service
            typeCode("BL102");
            assertEquals("There are 0 people before you.", rows().get(2));
        } finally {
            server.data.put("bloodServiceEnd", "N");
        }
    }

    @Test
    public void radiologyTicketShowsTheExamTypesQueue() {
        openScanner("Scan a radiology ticket");
        device.camera("RK002");
        device.top(RadiQueueActivity.class);
        // The title shows the exam type in parentheses.
        assertEquals("Radiology queue (X-RAY)", device.top().getTitle());
        assertEquals(Arrays.asList("X05", "X06", "X07"), rows());
        assertTrue(underlined(cell("gv", 1)));
        device.back();
        typeCode("RK999");
        assertToastOnScanner("No radiology number found.");
    }

    @Test
    public void erWaitingOverviewListsTheEmergencyAreas() {
        device.launch();
        device.tap("ER waiting overview");
        // A header row and a hospital row, with blank cells shown as a space, come before one row
        // per emergency area giving its waiting count, age group and update time.
        assertEquals(Arrays.asList("Emergency area | Waiting |   | Updated at", "Hospital emergency |   | Open 24 hours |  ",
                "Central Hospital Emergency | 6 | Adults | 10:15", "Children's Emergency | 1 | Under 13 | 10:12"), rows());
    }

    @Test
    public void erTriageFiguresShowEachLevelsWaitingPatients() {
        device.launch();
        device.tap("ER triage figures");
        assertEquals(Arrays.asList("Triage level II (Very urgent)", "Waiting patients | 1", "Triage level III (Urgent)",
                "Waiting patients | 3", "Triage level IV (Less urgent)", "Waiting patients | 2"), rows());
    }

    @Test
    public void erLevelStatusShowsTheAreasFiguresOfThatLevel() {
        device.launch();
        device.tap("ER level II status");
        assertEquals(Arrays.asList("Triage level | II", "Patients being seen | 1",
                "Registration time of the patient being seen | 10:05", "Waiting patients | 1"), rows());
    }

    @Test
    public void er24HourQueueListsTheWaitingNumbers() {
        device.launch();
        device.tap("ER 24-hour queue");
        // The waiting numbers of every level appear in one list, in ascending order.
        assertEquals(Arrays.asList("201", "301", "302", "303", "401", "402"), rows());
    }

    @Test
    public void walkInWaitingListsOpenTheirDetailPages() {
        device.launch();
        device.tap("Walk-in waiting at health centres");
        // Row 0 is the header; a closed centre shows Closed in the count column and a remark where
        // the update time would be.
        assertEquals("North Health Centre | 12 | 09:00-13:00 ~ 14:30-18:00 | 10:10", rows().get(1));
        assertEquals("Island Health Centre | Closed | 08:00-13:00 | Closed this afternoon", rows().get(2));
        // the header drawn on a recycled row whose remark line was hidden still shows its summary
        AbsListView list = device.top(EachOUTStatusActivity.class).getListView();
        View header = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
        assertEquals(View.VISIBLE, header.findViewById(R.id.remark_text).getVisibility());
        device.tap("North Health Centre");
        assertTrue(device.text("lb").startsWith("North Health Centre\n\n60 North Road"));
        assertTrue(device.text("lb").contains("09:00-13:00 ~ 14:30-18:00"));
        // Two backs leave the detail page and then the centre list, returning to the menu.
        device.back();
        device.back();
        device.tap("Walk-in waiting at NGOs");
        assertTrue(rows().get(0).endsWith("Walk-in services of the partner organisations."));
        device.tap("Family Support Centre");
        assertTrue(device.text("lb").contains("Opening hours: 10:00-16:00"));
    }
}
