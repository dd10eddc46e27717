/*
 * Drives the app's screens end to end through the inherited device and server helpers, checking
 * which activity ends on top, what URL the web view last loaded and which intents left the app.
 * Several tests edit the server's JSON fixtures before launching and put the original values back
 * in a finally block, so a failed assertion cannot leave altered data for later tests. loadedUrl
 * and tapBanner are shared helpers, and MediaRequest imitates a page's permission request so the
 * web chrome client's grant and deny decisions can be read back.
 */
package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;

import mo.gov.ssm.ssmic.base.MyApplication;

public class ShellTest extends AppTest {
    /**
     * Reads, through Robolectric's shadow, the URL last loaded into the view found as "wv"; the
     * cast throws if the top screen's view by that name is not a WebView.
     */
    private static String loadedUrl(Device device) {
        return shadowOf((WebView) device.view("wv")).getLastLoadedUrl();
    }

    /**
     * Jumps the pager to the page without animation and settles the device before tapping, so the
     * tap reaches the page just selected.
     */
    private void tapBanner(MainActivity home, int page) {
        ViewPager pager = home.pager;
        pager.setCurrentItem(page, false);
        device.settle();
        device.tap("pager");
    }

    @Test
    public void homeShowsItsBannersSlidingAndItsMenu() {
        MainActivity home = (MainActivity) device.launch();
        assertEquals(2, home.pager.getAdapter().getCount());
        // The second banner's image must already be stored in the app's files folder after launch.
        assertTrue(new File(home.getFilesDir(), "banner_image2.jpg").exists());
        // Each refreshUi call advances the banner by one and wraps: with two banners the item goes
        // from 0 to 1, then back to 0.
        home.refreshUi();
        device.settle();
        assertEquals(1, home.pager.getCurrentItem());
        home.refreshUi();
        device.settle();
        assertEquals(0, home.pager.getCurrentItem());
        assertTrue(device.rows().containsAll(Arrays.asList("News", "Setting")));
        device.tap("Setting");
        device.top(SettingActivity.class);
    }

    @Test
    public void aBannerOpensItsPageOrLeavesTheApp() {
        MainActivity home = (MainActivity) device.launch();
        // Banner 0 links to a page on the test server and opens inside the app, while banner 1
        // links to an outside address and leaves the app, recorded in device.leftApp.
        tapBanner(home, 0);
        device.top(FullWebActivity.class);
        assertEquals(server.baseUrl() + "/files/page.html", loadedUrl(device));
        device.back();
        tapBanner(home, 1);
        assertEquals("https://www.health.example/campaign", device.leftApp.get(0).getDataString());
    }

    @Test
    public void bannersAreFetchedOncePerDay() throws Exception {
        device.launch();
        device.back();
        // The second launch still opens page.html although the server now points banner 0 at
        // ads.html, which shows the banners fetched on the first launch are reused.
        server.array("banners").getJSONObject(0).put("postURL", "{base}/files/ads.html");
        try {
            MainActivity home = (MainActivity) device.launch();
            tapBanner(home, 0);
            assertEquals(server.baseUrl() + "/files/page.html", loadedUrl(device));
        } finally {
            server.array("banners").getJSONObject(0).put("postURL", "{base}/files/page.html");
        }
    }

    @Test
    public void aNewerVersionOffersTheStoreOnlyOncePerProcess() throws Exception {
        // Any server version above the installed one makes the launch show the update dialog.
        server.object("versions").put("android", "9.9.9");
        try {
            device.launch();
            AlertDialog dialog = (AlertDialog) device.dialog();
            assertEquals(device.app.getString(R.string.notifyUpdate), shadowOf(dialog).getMessage());
            device.tap(device.app.getString(R.string.update));
            assertEquals("https://play.google.com/store/apps/details?id=mo.gov.ssm.ssmic",
                    device.leftApp.get(0).getDataString());
            // The application stays initialized, so starting MainActivity again within the same
            // process must not show the dialog a second time.
            assertTrue(MyApplication.isInitialized());
            device.start(new Intent(device.app, MainActivity.class));
            assertNull(device.dialog());
        } finally {
            server.object("versions").put("android", "1.0.0");
        }
    }

    @Test
    public void serverMenuListsStaticRowsThenTheCategoryAndOpensEachKind() {
        device.launch();
        device.tap("Online services");
        assertEquals("Online services", device.top().getTitle());
        // The static rows come first in a fixed order, followed by the server's category rows.
        assertEquals(Arrays.asList("Not signed in", "Setting", "Health tips", "Smart medical"), device.rows());
        device.tap("row 0");
        device.top(DynamicMenuListActivity.class);
        device.tap("Setting");
        device.top(SettingActivity.class);
        device.back();
        device.tap("Health tips");
        // A web-page row opens the server's page in the web view with no extra query.
        assertEquals(server.baseUrl() + "/files/page.html", loadedUrl(device));
        device.back();
        device.tap("Smart medical");
        assertEquals("Smart medical", device.top().getTitle());
        assertEquals(Arrays.asList("Online appointment"), device.rows());
        device.tap("Online appointment");
        device.top(GovLoginActivity.class);
    }

    @Test
    public void webPageWithButtonOpensItsTarget() {
        device.start(new Intent(device.app, FullWebWithButtonActivity.class)
                .putExtra("mo.gov.ssm.ssmic.k_source", "Tips")
                .putExtra("mo.gov.ssm.ssmic.k_data", server.baseUrl() + "/files/page.html")
                .putExtra("mo.gov.ssm.ssmic.k_button", "Open news")
                .putExtra("mo.gov.ssm.ssmic.k_target", new Intent(device.app, NewsActivity.class)));
        assertEquals("Tips", device.top().getTitle());
        // Without a k_cat extra the URL is loaded exactly as given.
        assertEquals(server.baseUrl() + "/files/page.html", loadedUrl(device));
        device.tap("Open news");
        device.top(NewsActivity.class);
    }

    @Test
    public void smartMedicalPagesGetTheLanguage() {
        device.start(new Intent(device.app, FullWebActivity.class)
                .putExtra("mo.gov.ssm.ssmic.k_source", "Smart medical")
                .putExtra("mo.gov.ssm.ssmic.k_data", server.baseUrl() + "/files/page.html")
                .putExtra("mo.gov.ssm.ssmic.k_cat", "smartmedical"));
        // The "smartmedical" category makes the screen append ss=1 and the lang parameter to the
        // page's URL before loading it.
        assertEquals(server.baseUrl() + "/files/page.html?ss=1&lang=zh-Hant", loadedUrl(device));
    }

    /** A page's request for the camera or microphone, as the web view hands it to the app. */
    private static class MediaRequest extends PermissionRequest {
        final String origin;
        final String[] resources;
        /**
         * Stays null unless grant is called, so null afterwards shows nothing was granted.
         */
        String[] granted;
        boolean denied;

        MediaRequest(String origin, String... resources) {
            this.origin = origin;
            this.resources = resources;
        }

        @Override public Uri getOrigin() { return Uri.parse(origin); }
        @Override public String[] getResources() { return resources; }
        @Override public void grant(String[] resources) { granted = resources; }
        @Override public void deny() { denied = true; }
    }

    @Test
    public void onlyTheOpenedSiteGetsTheCameraOrMicrophoneItAsksFor() {
        device.start(new Intent(device.app, FullWebActivity.class)
                .putExtra("mo.gov.ssm.ssmic.k_source", "Smart medical")
                .putExtra("mo.gov.ssm.ssmic.k_data", server.baseUrl() + "/files/page.html"));
        WebChromeClient chrome = shadowOf((WebView) device.view("wv")).getWebChromeClient();
        // The page's own origin asks for video and MIDI sysex but should get only video, because
        // camera and microphone are the only resources granted; the other origin's microphone
        // request should be denied outright.
        MediaRequest own = new MediaRequest(server.baseUrl() + "/",
                PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_MIDI_SYSEX);
        MediaRequest other = new MediaRequest("https://elsewhere.example/", PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        chrome.onPermissionRequest(own);
        chrome.onPermissionRequest(other);
        // Settling lets any grant or deny posted to the main looper run before the fields are
        // read.
        device.settle();
        assertArrayEquals(new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE}, own.granted);
        assertTrue(other.denied);
        assertNull(other.granted);
    }

    @Test
    public void newsListsTitleAndDateLoadsMoreAtTheEndAndOpensThePdf() {
        device.start(new Intent(device.app, MainActivity.class));
        device.tap("News");
        // The first page holds 10 news rows; scrolling to the end loads the remaining 4, giving
        // 14.
        assertEquals(10, device.rows().size());
        assertEquals("Health notice 20 | " + device.app.getString(R.string.publishDate) + " : 2026-12-20", device.rows().get(0));
        device.scroll();
        assertEquals(14, device.rows().size());
        device.tap("row 13");
        // PDFs are shown through the Google Docs viewer, with the file URL encoded as its url
        // parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(server.baseUrl() + "/files/notice.pdf"),
                loadedUrl(device));
    }

    @Test
    public void adsShowTheServerItemAndRefresh() throws Exception {
        device.start(new Intent(device.app, MainActivity.class));
        device.tap("Ads");
        assertEquals("Flu vaccination week", device.top().getTitle());
        assertEquals(server.baseUrl() + "/files/ads.html", loadedUrl(device));
        // The refresh menu item must fetch the ad list again, so the new name becomes the title.
        server.object("menuItems").getJSONArray("ads").getJSONObject(0).put("NAME", "Clinic open day");
        try {
            device.menu("refresh");
            assertEquals("Clinic open day", device.top().getTitle());
        } finally {
            server.object("menuItems").getJSONArray("ads").getJSONObject(0).put("NAME", "Flu vaccination week");
        }
    }

    @Test
    public void noAdsSayThereIsNoData() throws Exception {
        // Keeps the original array so the finally block can put it back after an empty list
        // replaces it.
        JSONArray ads = server.object("menuItems").getJSONArray("ads");
        server.object("menuItems").put("ads", new JSONArray());
        try {
            device.start(new Intent(device.app, MainActivity.class));
            device.tap("Ads");
            assertEquals(device.app.getString(R.string.noDataFound), device.toast());
        } finally {
            server.object("menuItems").put("ads", ads);
        }
    }
}
