/*
 * Drives the drug screens end to end through the device and server from AppTest: kiosk name
 * search, prescription scanning, recent-search history and the drug handbook by name or by
 * ingredient. Helpers either walk in from the launcher menu, checking the rows at each menu level,
 * or start a screen directly with an Intent to skip the navigation. A single medicine's page is
 * checked by the URL its WebView last loaded, built from PAGE with a medicine code and an image
 * number. Handbook details are checked as plain text.
 */
package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;

import java.util.Arrays;

public class DrugTest extends AppTest {
    /**
     * String.format fills the two %s slots in order, medicine code first and image number second,
     * so M0001 and 2 give ...medcod=M0001&imgno=2.
     */
    private static final String PAGE = "https://www.health.example/medicine/index.asp?medcod=%s&imgno=%s";

    private String loadedUrl() {
        // Only the most recent load is reported, so each page opened later overwrites what an
        // earlier check would have read.
        return shadowOf((WebView) device.view("wv")).getLastLoadedUrl();
    }

    private void kioskSearch(String name) {
        // Starts the kiosk screen directly rather than through the menu, so each call begins a new
        // search screen on top of whatever is already open.
        device.start(new Intent(device.app, DrugKioskActivity.class));
        device.type("txName", name);
        device.tap("Search");
    }

    private void handbookSearch(int byWhat, String text) {
        device.start(new Intent(device.app, DrugHBCriteriaActivity.class));
        // byWhat is an index into spByWhat: 0 is the default name search and 1 is the
        // active-ingredient search, as the hint check in handbookByIngredientListsItsDrugs shows.
        device.pick("spByWhat", byWhat);
        device.type("txName", text);
        device.tap("Search");
    }

    private void openDrugMenu() {
        device.launch();
        device.tap("Drugs and pharmacies");
        // Asserting the rows at each menu level makes a navigation failure show up here rather
        // than as a failed tap further on.
        assertEquals(Arrays.asList("Pharmacy", "Drug", "Pharmacists and pharmacy technicians"), device.rows());
        device.tap("Drug");
        assertEquals(Arrays.asList("Drug kiosk", "Scan a prescription", "Drug handbook"), device.rows());
    }

    @Test
    public void hubOpensThePharmacistSearch() {
        device.launch();
        device.tap("Drugs and pharmacies");
        device.tap("Pharmacists and pharmacy technicians");
        assertEquals("Pharmacists and pharmacy technicians", device.top(PrivateDoctorSearchActivity.class).getTitle());
    }

    @Test
    public void kioskNameSearchOpensTheMedicinePageOrTheImageChoice() {
        openDrugMenu();
        device.tap("Drug kiosk");
        device.type("txName", "feverex");
        device.tap("Search");
        device.top(DrugKioskSearchResultActivity.class);
        assertEquals(Arrays.asList("Feverex 500 mg tablets", "Feverex syrup 120 mg/5 ml"), device.rows());
        // The syrup opens its page straight away with image number 1, while the tablets below
        // first list two packs and the second pick maps to image number 2.
        device.tap("Feverex syrup 120 mg/5 ml");
        assertEquals("Drug kiosk", device.top(FullWebActivity.class).getTitle());
        assertEquals(String.format(PAGE, "M0002", "1"), loadedUrl());
        // Back returns from the web page to the same result list, so the other row can be tapped
        // without searching again.
        device.back();
        device.tap("Feverex 500 mg tablets");
        device.top(DrugKioskSelectActivity.class);
        assertEquals(Arrays.asList("Box of 10 tablets", "Box of 20 tablets"), device.rows());
        device.tap("Box of 20 tablets");
        assertEquals(String.format(PAGE, "M0001", "2"), loadedUrl());
    }

    @Test
    public void kioskSaysWhenThereIsNoNameNoMatchOrNoDrugPage() {
        // A name of only whitespace counts as no name: the kiosk screen stays in front and only a
        // toast appears.
        kioskSearch("  ");
        device.top(DrugKioskActivity.class);
        assertEquals("Please enter a drug name", device.toast());
        kioskSearch("aspirin");
        assertEquals(device.app.getString(R.string.noDataFound), device.toast());
        // This name matches one drug whose row leads to no page, so tapping it leaves the result
        // list in front with a toast.
        kioskSearch("amoxa plus");
        device.tap("row 0");
        device.top(DrugKioskSearchResultActivity.class);
        assertEquals("No drug found", device.toast());
    }

    @Test
    public void aScannedOrTypedPrescriptionListsItsDrugsThenAsByName() {
        openDrugMenu();
        device.tap("Scan a prescription");
        // The camera call supplies the code as if it had been scanned; RX0001 lists two drugs,
        // which then behave exactly like kiosk results.
        device.camera("RX0001");
        device.top(DrugKioskSearchResultActivity.class);
        assertEquals(Arrays.asList("Amoxa 250 mg capsules", "Feverex 500 mg tablets"), device.rows());
        device.tap("Amoxa 250 mg capsules");
        assertEquals(String.format(PAGE, "M0003", "1"), loadedUrl());
        // Two backs leave the medicine page and then the result list, landing on the scanner
        // again, where this time the code is typed instead of scanned.
        device.back();
        device.back();
        device.top(BarcodeScannerActivity.class);
        device.tap("btInput");
        device.type("txtInput", "RX0002");
        device.tap("btOk");
        assertEquals(Arrays.asList("Amoxa Plus 875 mg tablets"), device.rows());
        device.tap("row 0");
        assertEquals("No drug found", device.toast());
    }

    @Test
    public void recentSearchesListNewestFirstAndSearchAgain() {
        kioskSearch("feverex");
        // Because this search runs second, the history must list it first.
        kioskSearch("amoxa");
        device.start(new Intent(device.app, DrugKioskActivity.class));
        device.tap("Recent searches");
        assertEquals("Drug kiosk", device.top(NameListActivity.class).getTitle());
        assertEquals(Arrays.asList("amoxa", "feverex"), device.rows());
        device.tap("feverex");
        device.top(DrugKioskSearchResultActivity.class);
        // Tapping a history entry reruns that search, which gives the same two feverex rows as the
        // first search.
        assertEquals(2, device.rows().size());

        // Handbook searches keep a separate history under a different title, so this ingredient
        // search appears only in the Drug handbook list.
        handbookSearch(1, "paracetamol");
        device.back();
        device.tap("Recent searches");
        assertEquals("Drug handbook", device.top(NameListActivity.class).getTitle());
        assertEquals("paracetamol", device.rows().get(0));
        device.tap("row 0");
        device.top(DrugHBResultActivity.class);
        assertEquals(Arrays.asList("Paracetamol"), device.rows());
    }

    @Test
    public void handbookByNameShowsTheDrugDetail() {
        openDrugMenu();
        device.tap("Drug handbook");
        // Reads the spinner's shown value out of the screen dump, taking the text after "spByWhat:
        // " up to the end of that line.
        assertEquals("<Search by name>", device.screen().split("spByWhat: ")[1].split("\n")[0]);
        device.type("txName", "amoxa");
        device.tap("Search");
        assertEquals("Drug handbook", device.top(DrugHBResultActivity.class).getTitle());
        assertEquals(Arrays.asList("Amoxa 250 mg capsules", "Amoxa Plus 875 mg tablets"), device.rows());
        device.tap("row 0");
        device.top(FullTextActivity.class);
        // Each detail field is a label and a value followed by a blank line, and the last field
        // has one too.
        assertEquals("Commercial name: Amoxa 250 mg capsules\n\nPharmaceutical form: Capsule\n\n"
                + "Route of administration: Oral\n\nActive ingredient: Amoxicillin\n\n"
                + "Forensic classification: Prescription-only medicine PMO\n\n"
                + "Chemical classification: Penicillin antibiotic\n\nManufacturer: Example Laboratories\n\n",
                device.text("lb"));
    }

    @Test
    public void handbookByIngredientListsItsDrugs() {
        device.start(new Intent(device.app, DrugHBCriteriaActivity.class));
        device.pick("spByWhat", 1);
        assertEquals("Active ingredient", ((EditText) device.view("txName")).getHint().toString());
        device.type("txName", "root");
        device.tap("Search");
        assertEquals(Arrays.asList("Platycodon root"), device.rows());
        device.tap("row 0");
        // An ingredient search first lists the matching ingredients; tapping one lists its drugs,
        // and a second tap opens the drug's detail.
        assertEquals(Arrays.asList("Platyco cough syrup"), device.rows());
        device.tap("row 0");
        String detail = device.text("lb");
        assertTrue(detail, detail.contains("Forensic classification: Over-the-counter medicine OTC")
                && detail.contains("Chemical classification: --"));
    }

    @Test
    public void handbookSaysWhenThereIsNoCriteriaOrNoMatch() {
        // Index 0 with empty text is a name search with nothing typed.
        handbookSearch(0, "");
        assertEquals("Please enter a name or an ingredient", device.toast());
        handbookSearch(1, "aspirin");
        assertEquals(device.app.getString(R.string.noDataFound), device.toast());
    }
}
