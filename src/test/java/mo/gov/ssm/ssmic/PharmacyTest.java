/*
 * Drives the pharmacy, private medical, contact, NGO and opening-hours screens through the shared
 * `device` helper and checks what they show against the data the test server returns. Each test
 * reaches a screen by an explicit intent or from the home screen, then types into fields, picks
 * spinner positions and taps buttons or rows. It then reads back list rows, the FullTextActivity
 * detail text, toasts, view visibility, and the markers and camera of the embedded Google maps.
 * The private helpers cover the steps most tests repeat. Tests that change `server.data` put the
 * original array back in a finally block, so later tests see the full set.
 */
package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONArray;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Pharmacies, private medical practitioners, contacts, NGOs and opening hours. */
public class PharmacyTest extends AppTest {

    /**
     * getMapAsync hands the map to a callback, so a one-element array carries it out of the
     * lambda. device.settle() lets the callback run before the array is read, and the assertion
     * fails the test if no map arrived. The cast expects the container to hold a MapFragment.
     */
    private GoogleMap map(Activity a, int containerId) {
        GoogleMap[] got = new GoogleMap[1];
        ((MapFragment) a.getFragmentManager().findFragmentById(containerId)).getMapAsync(m -> got[0] = m);
        device.settle();
        assertNotNull("no map", got[0]);
        return got[0];
    }

    /**
     * Asserts that FullTextActivity is on top, then returns the text of its "lb" view, the body
     * every detail page is compared against.
     */
    private String detail() {
        device.top(FullTextActivity.class);
        return device.text("lb");
    }

    /**
     * Taps Dial and takes the last intent recorded in device.leftApp, so it must run right after
     * the detail page is shown. It checks that the intent is ACTION_DIAL and returns its data URI.
     * For example, the shown number "2831 0101" comes back as "tel:28310101", with the space
     * dropped.
     */
    private String dial() {
        device.menu("Dial");
        Intent out = device.leftApp.get(device.leftApp.size() - 1);
        assertEquals(Intent.ACTION_DIAL, out.getAction());
        return out.getData().toString();
    }

    /**
     * Starts PharmacyActivity directly rather than from home, then taps one of its entries by its
     * visible text.
     */
    private void pharmacyMenu(String item) {
        device.start(new Intent(device.app, PharmacyActivity.class));
        device.tap(item);
    }

    @Test
    public void pharmacySearchListsMatchesAndOpensTheirDetailWithMapAndDial() {
        pharmacyMenu("Search pharmacies");
        // The address is typed with spaces before and after it, so the test also checks that
        // padding does not stop a match.
        device.type("txAddress", " harbour road ");
        // Position 1 in this spinner and the next one narrows the result to a pharmacy whose
        // detail page later reads Yes for both agreement and 24 hours.
        device.pick("withAgreement", 1);
        device.pick("only24", 1);
        device.tap("Search");
        assertEquals("Pharmacy", device.top(NameListActivity.class).getTitle().toString());
        // Each result row is the name and the phone joined by " | ".
        assertEquals(Arrays.asList("Harbour Pharmacy | 2831 0101"), device.rows());

        device.tap("row 0");
        // On this page, labels and values are joined by a colon with no space, and fields are
        // separated by blank lines. The private medical pages below use ": " instead.
        assertEquals("Harbour Pharmacy\n\n12 Harbour Road\n\nTel:2831 0101\n\nLicence no.:F-0101\n\n"
                + "Agreement pharmacy:Yes\n\nOpen 24 hours:Yes\n\nBusiness hours:Open 24 hours", detail());
        GoogleMap m = map(device.top(), R.id.loMap);
        // The camera is centred on the pharmacy's own latitude; the 1e-9 tolerance makes the check
        // effectively exact.
        assertEquals(22.192, m.getCameraPosition().target.latitude, 1e-9);
        assertEquals(1, m.getMarkers().size());
        assertEquals("tel:28310101", dial());
    }

    @Test
    public void pharmacySearchFiltersByTypeAndReportsNoMatch() {
        pharmacyMenu("Search pharmacies");
        // Type position 2 matches exactly two pharmacies, listed in this order.
        device.pick("pharmacyType", 2);
        device.tap("Search");
        assertEquals(Arrays.asList("Lotus Chinese Pharmacy | 2831 0103", "Old Town Herbal Pharmacy | 2831 0105"), device.rows());
        // a pharmacy without coordinates has no map on its page
        device.tap("row 1");
        assertTrue(detail().contains("Agreement pharmacy:No\n\nOpen 24 hours:No"));
        // GONE rather than INVISIBLE: the map container takes no space when there are no
        // coordinates.
        assertEquals(View.GONE, device.view("loMap").getVisibility());

        // The two backs leave the detail page and then the list, returning to the search form
        // before the name is typed.
        device.back();
        device.back();
        device.type("txName", "nowhere");
        device.tap("Search");
        // When there is no match, a toast is shown and no rows are listed.
        assertEquals("No data found.", device.toast());
        assertTrue(device.rows().isEmpty());
    }

    @Test
    public void nearbyPharmaciesAreMarkedAroundTheDevice() {
        // The position is set before the screen opens, so a fix is available when the nearby
        // search starts. Without it, the screen takes the path tested in
        // nearbyPharmaciesWithoutALocationSayWhy.
        device.gps(22.1921, 113.5411);
        pharmacyMenu("Nearby pharmacies");
        GoogleMap m = map(device.top(PharmacyNearbySearchActivity.class), R.id.map);
        assertEquals(22.1921, m.getCameraPosition().target.latitude, 1e-9);
        assertEquals(113.5411, m.getCameraPosition().target.longitude, 1e-9);
        // Zoom is compared with zero tolerance, so the screen must use exactly 17.
        assertEquals(17f, m.getCameraPosition().zoom, 0f);
        List<Marker> markers = m.getMarkers();
        // the user, then the pharmacies within reach, nearest first (Garden and Bayview are far)
        assertEquals(4, markers.size());
        assertEquals("You are here", markers.get(0).getTitle());
        assertEquals("Harbour Pharmacy", markers.get(1).getTitle());
        // The snippet separates address and phone with "<br>". The agreement suffix appears only
        // for agreement pharmacies, which is why Hillside's snippet below has none.
        assertEquals("12 Harbour Road<br>2831 0101<br>(Agreement pharmacy)", markers.get(1).getSnippet());
        assertEquals("Hillside Pharmacy", markers.get(2).getTitle());
        assertEquals("5 Hill Street<br>2831 0102", markers.get(2).getSnippet());
        assertEquals("Lotus Chinese Pharmacy", markers.get(3).getTitle());
    }

    @Test
    public void noPharmacyNearTheDeviceSaysSo() {
        // These coordinates are far from every pharmacy, so only the user's own marker is placed.
        device.gps(40.7128, -74.0060);
        pharmacyMenu("Nearby pharmacies");
        assertEquals("No pharmacy found nearby.", device.toast());
        List<Marker> markers = map(device.top(PharmacyNearbySearchActivity.class), R.id.map).getMarkers();
        assertEquals(1, markers.size());
        assertEquals("You are here", markers.get(0).getTitle());
    }

    @Test
    public void nearbyPharmaciesWithoutALocationSayWhy() {
        // No gps call was made, so there is no fix: the toast explains why and the map has no
        // markers at all, not even the user's.
        pharmacyMenu("Nearby pharmacies");
        assertEquals("Could not get your current location.", device.toast());
        assertTrue(map(device.top(PharmacyNearbySearchActivity.class), R.id.map).getMarkers().isEmpty());
    }

    @Test
    public void nightPharmaciesAreListedUnderTheirHeader() {
        pharmacyMenu("Night pharmacies");
        // The first row is a header with two trailing spaces. In the pharmacy rows, "\\n" is a
        // literal backslash followed by n, not a line break, as device.rows() reports it.
        assertEquals(Arrays.asList("Pharmacies on night duty  ",
                "Harbour Pharmacy (F-0101) | Address: 12 Harbour Road\\nTel: 2831 0101",
                "Garden Pharmacy (F-0104) | Address: 30 Garden Road\\nTel: 2831 0104"), device.rows());
        device.tap("row 1");
        // Tapping a night-duty row only has to leave NameListActivity on top.
        device.top(NameListActivity.class);
    }

    @Test
    public void noNightPharmaciesShowTheSuspendedNotice() throws Exception {
        // Keeps only the pharmacies whose "night" flag is false, so the night list becomes empty.
        // The full array is held in `all` so the finally block can restore it.
        JSONArray all = server.data.getJSONArray("pharmacies");
        JSONArray day = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (!all.getJSONObject(i).getBoolean("night")) day.put(all.getJSONObject(i));
        }
        server.data.put("pharmacies", day);
        try {
            pharmacyMenu("Night pharmacies");
            // With no night pharmacies, the header row alone carries the suspended notice.
            assertEquals(Arrays.asList("The night pharmacy service is suspended.  "), device.rows());
        } finally {
            server.data.put("pharmacies", all);
        }
    }

    @Test
    public void policlinicSearchOpensTheClinicWithItsSchemeBadgeAndMap() {
        device.start(new Intent(device.app, PrivateMedicalActivity.class));
        device.tap("Policlinic");
        device.type("txName", "policlinic");
        device.pick("inhts", 1);
        device.tap("Search");
        assertEquals(Arrays.asList("Riverside Policlinic | 2850 0201"), device.rows());
        device.tap("row 0");
        assertEquals("Policlinic", device.top().getTitle().toString());
        assertEquals("Riverside Policlinic (PC-201)\n\nAddress: 40 River Road\n\nTel: 2850 0201\n\n"
                + "Opening hours: Mon-Sat 09:00-19:00", detail());
        // loImg holds exactly one child, the scheme badge this test is named for.
        assertEquals(1, ((ViewGroup) device.view("loImg")).getChildCount());
        assertEquals(1, map(device.top(), R.id.loMap).getMarkers().size());
        assertEquals("tel:28500201", dial());
    }

    @Test
    public void privateDoctorSearchShowsSchemeMembershipAndYear() {
        device.start(new Intent(device.app, PrivateMedicalActivity.class));
        device.tap("Private doctor");
        device.pick("spType", 0);
        device.tap("Search");
        assertEquals(Arrays.asList("Dr. Alex Example | 2850 3001", "Dr. Sam Sample | 2850 3002"), device.rows());
        device.tap("row 0");
        assertEquals("Private doctor", device.top().getTitle().toString());
        assertEquals("Dr. Alex Example (M-3001)\n\nAddress: 40 River Road\n\nTel: 2850 3001\n\n"
                + "Opening hours: Mon-Fri 09:00-13:00\n\nIn the health care subsidy scheme: Yes (2026)", detail());
        device.back();
        device.tap("row 1");
        assertTrue(detail().endsWith("In the health care subsidy scheme: No"));
        assertEquals(View.GONE, device.view("loMap").getVisibility());
    }

    @Test
    public void pharmacistSearchFromTheDrugHubShowsWherePharmacistsPractise() {
        // The source extra "16" turns the doctor search into the pharmacist search: it changes the
        // title and makes the scheme choice INVISIBLE, which keeps its space in the layout.
        device.start(new Intent(device.app, PrivateDoctorSearchActivity.class).putExtra("mo.gov.ssm.ssmic.k_source", "16"));
        assertEquals("Pharmacists and pharmacy technicians", device.top().getTitle().toString());
        assertEquals(View.INVISIBLE, device.view("inhts").getVisibility());
        device.pick("spType", 1);
        device.tap("Search");
        // For this type, the row shows the practice names joined by ", " in place of a phone
        // number.
        assertEquals(Arrays.asList("Jo Dummy | Harbour Pharmacy, Bayview Pharmacy"), device.rows());
        device.tap("row 0");
        assertEquals("Pharmacists and pharmacy technicians", device.top().getTitle().toString());
        // Each practice gets its own block, separated by a dashed line. Dial uses the first
        // practice's phone number.
        assertEquals("Jo Dummy (E-3301)\n\nPractising at: Harbour Pharmacy\n\nPractising address: 12 Harbour Road\n\n"
                + "Tel: 2831 0101\n\n------------------------------------------\n\n"
                + "Practising at: Bayview Pharmacy\n\nPractising address: 77 Harbour Road\n\nTel: 2831 0106", detail());
        assertEquals("tel:28310101", dial());
    }

    @Test
    public void bothPharmacyTypesGoToTheProfessionalsList() {
        device.start(new Intent(device.app, PrivateDoctorSearchActivity.class).putExtra("mo.gov.ssm.ssmic.k_source", "16"));
        device.pick("spType", 0);
        device.tap("Search");
        // With type 0 from this source, both kinds of professional are listed, each with a phone
        // number.
        assertEquals(Arrays.asList("Jo Dummy | 2831 0101", "Chris Mockname | 2831 0103"), device.rows());
        device.tap("row 1");
        // no scheme line for pharmacy professionals; their address is where they practise
        assertEquals("Chris Mockname (A-3401)\n\nPractising address: 8 Lotus Avenue\n\nTel: 2831 0103", detail());
    }

    @Test
    public void schemeChoiceHidesForPharmacyTypesAndAnEmptyResultClosesTheList() {
        // Source "13" is the doctor hub: type 4 hides the scheme choice and type 1 shows it again.
        device.start(new Intent(device.app, PrivateDoctorSearchActivity.class).putExtra("mo.gov.ssm.ssmic.k_source", "13"));
        device.pick("spType", 4);
        assertEquals(View.INVISIBLE, device.view("inhts").getVisibility());
        device.pick("spType", 1);
        assertEquals(View.VISIBLE, device.view("inhts").getVisibility());
        device.type("txName", "nobody");
        device.tap("Search");
        // An empty result does not leave an empty list open; the search form stays on top, with
        // the toast.
        device.top(PrivateDoctorSearchActivity.class);
        assertEquals("No data found.", device.toast());
    }

    @Test
    public void contactsFromHomeOpenTheirDetailWithFaxEmailMapAndDial() {
        device.launch();
        device.tap("Contact us");
        assertEquals("Contact us", device.top(NameListActivity.class).getTitle().toString());
        assertEquals("Health Bureau Headquarters | 2800 0001", device.rows().get(0));
        device.tap("row 0");
        assertEquals("Contact details", device.top().getTitle().toString());
        assertEquals("Health Bureau Headquarters\n\n1 Health Avenue\n\nTel:2800 0001\n\nFax:2800 0002\n\n"
                + "Email:info@health.example", detail());
        assertEquals(1, map(device.top(), R.id.loMap).getMarkers().size());
        assertEquals("tel:28000001", dial());
    }

    @Test
    public void ngoListOpensServiceTypeAndHours() {
        // The "src" extra chooses the list's content: 2 gives the NGO list and 4 (below) gives the
        // opening-hours list.
        device.start(new Intent(device.app, NameListActivity.class).putExtra("src", 2));
        assertEquals(Arrays.asList("Community Care Association | 2870 0001", "Family Support Centre | 2870 0002"), device.rows());
        device.tap("row 0");
        assertEquals("Community Care Association\n\nService type: Elderly care\n\nAddress: 21 Harmony Road\n\n"
                + "Tel: 2870 0001\n\nOpening hours: Mon-Fri 09:00-17:30", detail());
        assertEquals(View.GONE, device.view("loMap").getVisibility());
        assertEquals("tel:28700001", dial());
        device.back();
        device.tap("row 1");
        // The second NGO has no hours, so its detail page leaves out the whole "Opening hours"
        // line rather than showing it empty.
        assertFalse(detail().contains("Opening hours"));
    }

    @Test
    public void openingHoursListShowsEachPlacesHours() {
        device.start(new Intent(device.app, NameListActivity.class).putExtra("src", 4));
        assertEquals(3, device.rows().size());
        // Taps the row by its text rather than by its index.
        device.tap("North Health Centre");
        assertEquals("Opening hours", device.top(FullTextActivity.class).getTitle().toString());
        assertEquals("North Health Centre\n\n60 North Road\n\nDaily 08:00-20:00", detail());
    }
}
