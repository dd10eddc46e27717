/*
 * Drives the app under Robolectric through the device and server helpers inherited from AppTest,
 * covering sign-in, sign-out, settings, push topics, push messages, backup and restore. device is
 * given both visible row texts and view ids to tap or type into, rows() lists the list rows, and
 * server.object exposes what the server recorded. Each test therefore checks both the screen and
 * the server state. openSettings and signIn are the shared starting paths.
 */
package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import mo.gov.ssm.ssmic.model.PreferencesManager;

public class AccountTest extends AppTest {
    /**
     * Launches the app and walks to SettingActivity, with top(...) serving as the check that it is
     * in front.
     */
    private void openSettings() {
        device.launch();
        device.tap("Setting");
        device.top(SettingActivity.class);
    }

    /** Settings -> Backup asks to sign in first; signing in lands on the backup screen. */
    private void signIn(String username, String password) {
        openSettings();
        device.tap("Backup");
        device.top(GovLoginActivity.class);
        device.type("txUsername", username);
        device.type("txPassword", password);
        device.tap("btLogin");
    }

    /**
     * Reads a whole file as UTF-8 text, used to compare the history files before and after
     * restore.
     */
    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void settingsShowSignInStateLanguageVersionBackupAndPushTopics() {
        openSettings();
        // The exact row order matters: later assertions pick rows by index, with row 0 the sign-in
        // state and row 1 Backup.
        assertEquals(Arrays.asList("Not signed in", "Backup", "Language | Chinese", "App Version 1.0.0",
                "Terms and privacy", "Push messages"), device.rows());
        assertFalse(device.screen().contains("menu: Logout"));
        device.tap("Terms and privacy");
        assertEquals("Terms and privacy", device.top(FullTextActivity.class).getTitle().toString());
        assertEquals(device.app.getString(R.string.termsFullText), device.text("lb"));
        device.back();
        device.top(SettingActivity.class);
        device.tap("Push messages");
        assertEquals(Arrays.asList("Health information |  (off)"), device.rows());
        device.back();
        device.top(SettingActivity.class);
        assertEquals("Backup", device.rows().get(1));
    }

    @Test
    public void pushTopicSwitchSubscribesAndUnsubscribesWithTheService() {
        openSettings();
        device.tap("Push messages");
        device.tap("Health information");
        // The topic name carries the language suffix, _c while the language is Chinese, and
        // preferences record it as on. The second tap removes both.
        assertTrue(server.object("fcmTopics").has("healthinfo_c"));
        assertTrue(PreferencesManager.getInstance().isHealthTopicOn("healthinfo"));
        // the screen restarts on the main list; the switch keeps its state
        device.tap("Push messages");
        assertEquals(Arrays.asList("Health information |  (on)"), device.rows());
        device.tap("Health information");
        assertFalse(server.object("fcmTopics").has("healthinfo_c"));
        assertFalse(PreferencesManager.getInstance().isHealthTopicOn("healthinfo"));
    }

    @Test
    public void changingTheLanguageMovesTheTopicsAndRestartsTheScreen() {
        openSettings();
        device.tap("Push messages");
        device.tap("Health information");
        device.tap("Language");
        device.tap("Portuguese");
        // The screen stays in place rather than finishing, and the new language shows in its row.
        assertFalse(device.top(SettingActivity.class).isFinishing());
        assertTrue(device.rows().contains("Language | Portuguese"));
        assertEquals("pt", PreferencesManager.getInstance().getLanguage());
        // The subscribed topic moves from the _c name to the _p name along with the language.
        assertTrue(server.object("fcmTopics").has("healthinfo_p"));
        assertFalse(server.object("fcmTopics").has("healthinfo_c"));
    }

    @Test
    public void signingInShowsTheNameInSettingsAndReportsTheLogin() {
        // Signing in from Backup lands on BackupRestoreActivity. Going back shows the profile's
        // Chinese name in row 0 and adds Logout to the menu.
        signIn("demo.user", "demo-pass-1");
        device.top(BackupRestoreActivity.class);
        device.back();
        assertEquals("Signed in: 示範用戶", device.rows().get(0));
        assertTrue(device.screen().contains("menu: Logout"));
        // The server records the login id, and preferences keep it as the last login.
        assertTrue(server.object("signedIn").has("demo.user"));
        assertEquals("demo.user", PreferencesManager.getInstance().getLastLoginId());
        // the session outlives the screen
        device.back();
        device.tap("Setting");
        assertEquals("Signed in: 示範用戶", device.rows().get(0));
    }

    @Test
    public void aProfileWithoutAChineseNameShowsThePortugueseOne() {
        signIn("pt.only", "demo-pass-2");
        device.back();
        assertEquals("Signed in: Só Português", device.rows().get(0));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsErrLogin() {
        // The login screen is opened directly. An empty username, an empty password and a wrong
        // password all give the same message and keep the user there without a token.
        device.start(new Intent(device.app, GovLoginActivity.class));
        device.type("txPassword", "demo-pass-1");
        device.tap("btLogin");
        assertEquals("Wrong username or password", device.text("lbErrMsg"));
        device.type("txUsername", "demo.user");
        device.type("txPassword", "");
        device.tap("btLogin");
        assertEquals("Wrong username or password", device.text("lbErrMsg"));
        device.type("txPassword", "not-the-password");
        device.tap("btLogin");
        device.top(GovLoginActivity.class);
        assertEquals("Wrong username or password", device.text("lbErrMsg"));
        assertNull(PreferencesManager.getInstance().getAccessToken());
    }

    @Test
    public void theLastUsernameIsShownMaskedAndUsedUntilEdited() {
        signIn("demo.user", "demo-pass-1");
        // Only the token is cleared, so the last login id stays and the form prefills from it.
        PreferencesManager.getInstance().clearAccessToken();
        device.back();
        device.tap("Backup");
        // The username field shows the last id masked: for the nine characters of demo.user, the
        // first two and last two stay and the five between become stars. Typing only the password
        // then signs in with it.
        assertEquals("[de*****er]", device.screen().split("txUsername: ")[1].split("\n")[0]);
        device.type("txPassword", "demo-pass-1");
        device.tap("btLogin");
        device.top(BackupRestoreActivity.class);
        assertTrue(PreferencesManager.getInstance().getAccessToken() != null);
    }

    @Test
    public void signingOutAsksToConfirmAndClearsTheSession() {
        signIn("demo.user", "demo-pass-1");
        device.back();
        // Cancel in the confirm dialog keeps the session; the dialog's Logout button clears it.
        device.menu("Logout");
        assertTrue(device.screen().contains("message: Sign out of the government account?"));
        device.tap("Cancel");
        assertEquals("Signed in: 示範用戶", device.rows().get(0));
        device.menu("Logout");
        device.tap("Logout");
        assertEquals("Not signed in", device.rows().get(0));
        assertFalse(device.screen().contains("menu: Logout"));
        // The token is gone from preferences as well as from the screen.
        assertNull(PreferencesManager.getInstance().getAccessToken());
        // the service hears of the login id, not the display name
        assertFalse(server.object("signedIn").has("demo.user"));
    }

    @Test
    public void aMenuLoginRowShowsTheNameAndSignsOutByLoginId() {
        device.launch();
        device.tap("Online services");
        device.tap("Smart medical");
        device.tap("Online appointment");
        device.type("txUsername", "demo.user");
        device.type("txPassword", "demo-pass-1");
        device.tap("btLogin");
        assertTrue(shadowOf((WebView) device.view("wv")).getLastLoadedUrl().contains("?ss=1&lang="));
        device.back();
        device.back();
        assertEquals("Signed in: 示範用戶", device.rows().get(0));
        device.menu("Logout");
        device.tap("Logout");
        assertEquals("Not signed in", device.rows().get(0));
        assertFalse(server.object("signedIn").has("demo.user"));
    }

    @Test
    public void aSessionTheServiceNoLongerKnowsIsSignedOut() {
        // A token the server will not accept is planted before the screen opens. Opening settings
        // then shows the expiry toast and drops the token.
        PreferencesManager.getInstance().saveAccessToken("revoked-token", "e30=");
        openSettings();
        assertEquals("Your session has expired; please sign in again", device.toast());
        assertEquals("Not signed in", device.rows().get(0));
        assertNull(PreferencesManager.getInstance().getAccessToken());
    }

    @Test
    public void aPushMessageOpensItsTitleAndBody() {
        device.launch();
        // After device.push, FullTextActivity is in front, titled Push messages, with the title
        // and body joined by a blank line.
        device.push("Flu vaccine", "Free shots at every health centre this week");
        device.top(FullTextActivity.class);
        assertEquals("Push messages", device.top().getTitle().toString());
        assertEquals("Flu vaccine\n\nFree shots at every health centre this week", device.text("lb"));
    }

    @Test
    public void backupWhenSignedOutAsksToSignInFirst() {
        openSettings();
        device.tap("Backup");
        device.top(GovLoginActivity.class);
        device.back();
        device.top(SettingActivity.class);
        assertEquals("Not signed in", device.rows().get(0));
    }

    @Test
    public void backupStoresTheHistoriesOnTheServiceAndRestoreWritesThemBack() throws Exception {
        // Both history files are written with one line each under the app's files directory and
        // kept as the expected text.
        File hh = new File(device.app.getFilesDir(), "health_history.txt");
        File pbg = new File(device.app.getFilesDir(), "pregnancy_history.txt");
        Files.write(hh.toPath(), "HH1|20261201080000|120.000000|0.000000|80.000000|0.000000|0.000000|70|20261201080100|0.000000|0\n".getBytes());
        Files.write(pbg.toPath(), "PBG1|20261202070000|20261202070100|5.500000|0\n".getBytes());
        String hhText = read(hh);
        String pbgText = read(pbg);
        signIn("demo.user", "demo-pass-1");
        BackupRestoreActivity screen = device.top(BackupRestoreActivity.class);
        device.tap("btBackup");
        device.tap("Backup");
        assertEquals("Backup done", device.toast());
        assertTrue(device.text("lbLastBackup").matches("Last backup: \\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The server stores both files joined, each after its own marker, HH first and then PBG.
        assertEquals("<|[HH]|>" + hhText + "<|[PBG]|>" + pbgText,
                server.object("backups").getJSONObject("demo.user").getString("DATA"));

        // One file is deleted and the other changed, so only a real restore can bring both back.
        Files.delete(hh.toPath());
        Files.write(pbg.toPath(), "changed\n".getBytes());
        device.back();
        device.tap("Backup");
        assertTrue(((Button) device.view("btRestore")).isEnabled());
        // Reopening the screen shows the server's LASTBACKUPDATE after the label prefix.
        assertEquals(server.object("backups").getJSONObject("demo.user").getString("LASTBACKUPDATE"),
                device.text("lbLastBackup").substring("Last backup: ".length()));
        device.tap("btRestore");
        device.tap("Restore");
        assertEquals("Restore done", device.toast());
        assertEquals(hhText, read(hh));
        assertEquals(pbgText, read(pbg));
        // Restore leaves a different activity instance on top, so the screen was replaced.
        assertFalse(screen == device.top());
    }

    @Test
    public void withoutABackupRestoreStaysOff() {
        signIn("pt.only", "demo-pass-2");
        // An account with no stored backup shows No backup yet and a disabled Restore button, and
        // tapping that button opens no dialog.
        assertEquals("No backup yet", device.text("lbLastBackup"));
        assertFalse(((Button) device.view("btRestore")).isEnabled());
        device.tap("btRestore");
        assertNull(device.dialog());
    }
}
