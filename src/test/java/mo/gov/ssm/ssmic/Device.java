/*
 * Plays the phone for tests under Robolectric. It keeps its own stack of activity controllers: it
 * pushes each activity the app starts inside its package, records intents aimed elsewhere in
 * leftApp, and pops each activity that finishes, handing its result to the one below. Every user
 * action changes the top screen or its open dialog and then calls settle. settle loops until the
 * main looper, pending HttpRequests and AsyncTask's pool have stayed quiet for several rounds.
 * Reading helpers render the screen, list rows and menus as text and find views by id name or
 * shown text, so tests assert on what a user would see.
 */
package mo.gov.ssm.ssmic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import common.net.http.client.HttpRequest;
import mo.gov.ssm.ssmic.model.PreferencesManager;

/**
 * The phone the app runs on under Robolectric: starts activities, follows the ones the app starts
 * (for a result too) as Android would, and lets the app settle (main looper idle, requests
 * answered) after each action. Used by the tests and by the start (Phone).
 */
public class Device {
    /**
     * The application Robolectric created for this test; ids, resources and system services are
     * all looked up against it.
     */
    public final Application app;
    /**
     * Controllers of the open activities, bottom first; the last entry is the top screen. Only
     * pushActivity and pop change it.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents that left the app (a browser, the dialer, the store, ...). */
    public final List<Intent> leftApp = new ArrayList<>();
    public Device() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The settings singleton and the default locale outlive Robolectric's per-test application:
        // start from a first run on this one.
        java.util.Locale.setDefault(java.util.Locale.US);
        // Clearing these private fields makes PreferencesManager drop the previous test's
        // preferences and tokens before init binds it to this app. A field that no longer exists
        // throws NoSuchFieldException and fails the setup.
        for (String name : new String[] {"prefs", "accessToken", "accessTokenJson", "lastLoginId"}) {
            Field field = PreferencesManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(PreferencesManager.getInstance(), null);
        }
        PreferencesManager.getInstance().init(app);
        // Granted up front so the app's permission checks pass without a prompt interrupting a
        // flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the launcher screen, as tapping the app's icon does. */
    public Activity launch() {
        // Falls back to MainActivity by name when the package manager knows no launcher activity
        // for the package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = new Intent().setClassName(app, "mo.gov.ssm.ssmic.MainActivity");
        }
        return start(intent);
    }

    /**
     * Returns the top after settling. That may be a screen the started one opened at once, or the
     * one below if it finished at once.
     */
    public Activity start(Intent intent) {
        pushActivity(intent);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Fails the test with both class names when the top screen is of another type; tests often
     * call it just to assert where they are.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity a = top();
        if (!type.isInstance(a)) {
            throw new AssertionError("top activity is " + (a == null ? "none" : a.getClass().getSimpleName())
                    + ", not " + type.getSimpleName());
        }
        return (T) a;
    }

    /**
     * Pauses and stops the current top before the new screen is created, as Android does when a
     * screen is covered.
     */
    private void pushActivity(Intent intent) {
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            below.pause().stop();
            // a screen started with NO_HISTORY is finished as soon as the user leaves it
            if ((below.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) {
                stack.remove(below);
                below.destroy();
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // the screens above the one named, and that one, close; a new one takes its place
            int at = -1;
            for (int i = 0; i < stack.size(); i++) {
                // The last match wins. With the same activity on the stack twice, the upper one
                // and everything above it close. With no match, at stays -1 and nothing closes.
                if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) at = i;
            }
            while (at >= 0 && stack.size() > at) {
                stack.remove(stack.size() - 1).destroy();
            }
        }
        try {
            // Only intents with an explicit component reach here. The class is loaded by name and
            // must be an Activity; setup then runs it through create, start and resume.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, waits for requests and background tasks, starts what the app started
     * and closes what it finished, until nothing is left to do.
     */
    public void settle() {
        // Gives up after 20 seconds so a screen that keeps polling cannot hang the test; it then
        // returns without an error.
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Stops only after four busy-free rounds in a row (about 120 ms of 30 ms sleeps), because
        // work done in one round can post more work for the next.
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            boolean busy = false;
            shadowOf(Looper.getMainLooper()).idle();
            // AsyncTask's shared pool is read as a ThreadPoolExecutor to see both running and
            // queued tasks.
            java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
            if (HttpRequest.pending() > 0 || tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) {
                busy = true;
            }
            // At most one started intent is handled per round; marking the round busy makes the
            // loop come back for any others.
            Intent next = nextStarted();
            if (next != null) {
                busy = true;
                // Intents for this package are opened here. Others are only kept in leftApp and
                // never opened.
                if (inApp(next)) {
                    pushActivity(next);
                } else {
                    leftApp.add(next);
                }
            }
            Activity top = top();
            // Only the top is checked for finishing each round. A finishing top is popped and its
            // result delivered to the screen below.
            if (top != null && top.isFinishing()) {
                busy = true;
                pop();
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            // Sleeps briefly while busy so background threads can post their results, and longer
            // while quiet.
            sleep(busy ? 5 : 30);
        }
    }

    /**
     * An implicit intent, with no component, always counts as leaving the app.
     */
    private boolean inApp(Intent intent) {
        return intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName());
    }

    /**
     * Checks each activity's starts made for a result, from the top down, before the application's
     * plain list of starts.
     */
    private Intent nextStarted() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ShadowActivity.IntentForResult r = shadowOf(stack.get(i).get()).getNextStartedActivityForResult();
            if (r != null) {
                // Robolectric logs each start in both lists: take it from the other one too
                shadowOf(app).getNextStartedActivity();
                return r.intent;
            }
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Destroys the finished screen, then passes its result code and data to the new top and brings
     * that screen back to the foreground.
     */
    private void pop() {
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        Activity finished = done.get();
        ShadowActivity shadow = shadowOf(finished);
        done.pause().stop().destroy();
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            try {
                shadowOf(below.get()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            } catch (RuntimeException e) {
                // not started for a result
            }
            // Runs the screen below through restart, start and resume, the order Android uses when
            // a covering screen closes.
            below.restart().start().resume();
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it, so a caller can still see the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }

    // ----- what the user sees ---------------------------------------------------------------

    public Dialog dialog() {
        // Only a dialog still showing counts. A dismissed latest dialog gives null, so tap, view
        // and back fall back to the activity.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * The latest toast shown, not necessarily one shown by the last action.
     */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: title, views by id name, list rows, menu, dialog, toast, leaving intents. */
    public String screen() {
        // Builds a text dump of the top screen. tap appends it to its failure message, so a failed
        // tap shows what was there.
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        if (a == null) {
            return "(no activity)\n";
        }
        sb.append("activity: ").append(a.getClass().getSimpleName()).append('\n');
        sb.append("title: ").append(a.getTitle()).append('\n');
        describe(a.getWindow().getDecorView(), sb, "  ");
        List<String> items = menuTitles();
        if (!items.isEmpty()) {
            sb.append("menu: ").append(String.join(" | ", items)).append('\n');
        }
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog:\n");
            if (d instanceof AlertDialog) {
                CharSequence title = shadowOf((AlertDialog) d).getTitle();
                CharSequence message = shadowOf((AlertDialog) d).getMessage();
                if (title != null && title.length() > 0) sb.append("  title: ").append(title).append('\n');
                if (message != null && message.length() > 0) sb.append("  message: ").append(message).append('\n');
            }
            describe(d.getWindow().getDecorView(), sb, "  ");
        }
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t != null) {
            sb.append("toast: ").append(toast()).append('\n');
        }
        // Lists every intent that has left the app so far, not only the newest ones.
        for (Intent i : leftApp) {
            sb.append("left app: ").append(i.getAction()).append(' ').append(i.getData()).append('\n');
        }
        return sb.toString();
    }

    /**
     * Writes one line per shown view that has text: fields in brackets, switches with (on) or
     * (off), spinner selections in angle brackets, web views with their last URL, and named images
     * as (image). Newlines become a backslash and n, so each view stays on one line.
     */
    private void describe(View v, StringBuilder sb, String indent) {
        // A hidden view hides its whole subtree.
        if (!v.isShown()) {
            return;
        }
        String name = idName(v);
        String text = null;
        if (v instanceof EditText) {
            text = "[" + ((EditText) v).getText() + "]";
        } else if (v instanceof CompoundButton) {
            text = ((CompoundButton) v).getText() + (((CompoundButton) v).isChecked() ? " (on)" : " (off)");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            text = ((TextView) v).getText().toString();
        } else if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) {
            text = "<" + ((Spinner) v).getSelectedItem() + ">";
        } else if (v instanceof WebView) {
            text = "web " + shadowOf((WebView) v).getLastLoadedUrl();
        } else if (v instanceof ImageView && name != null) {
            text = "(image)";
        }
        if (text != null) {
            if (!v.isEnabled()) text += " (disabled)";
            sb.append(indent).append(name == null ? "" : name + ": ").append(text.replace("\n", "\\n")).append('\n');
        }
        // A pager reports its page counting from 1: current item 0 of 3 adapter pages prints "page
        // 1 of 3".
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            sb.append(indent).append(name).append(": page ").append(((ViewPager) v).getCurrentItem() + 1)
                    .append(" of ").append(((ViewPager) v).getAdapter().getCount()).append('\n');
        }
        // Lists are written through their adapter rows, not their child views, so rows scrolled
        // out of sight still appear. The list's children are therefore not walked again.
        if (v instanceof AbsListView) {
            List<String> rows = rows((AbsListView) v);
            sb.append(indent).append(name == null ? "list" : name).append(": ").append(rows.size()).append(" rows\n");
            for (int i = 0; i < rows.size(); i++) {
                sb.append(indent).append("  row ").append(i).append(": ").append(rows.get(i)).append('\n');
            }
            return;
        }
        // A Spinner's children are skipped because its selected item is already written above.
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), sb, indent);
            }
        }
    }

    /**
     * Returns the resource entry name of the view's id, or null when the view has no id or its id
     * has no resource name.
     */
    private String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** Each row's texts joined with " | ". */
    public List<String> rows(AbsListView list) {
        List<String> rows = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row is built fresh from the adapter, with no view to reuse, so it reflects the
            // adapter's data rather than what is laid out.
            View row = adapter.getView(i, null, list);
            List<String> texts = new ArrayList<>();
            collectTexts(row, texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    public List<String> rows() {
        // Uses the first shown list in the top window, found depth-first; a screen without one
        // gives an empty list.
        AbsListView list = find(top().getWindow().getDecorView(), AbsListView.class);
        return list == null ? new ArrayList<>() : rows(list);
    }

    private void collectTexts(View v, List<String> texts) {
        // Unlike describe, this checks only the view's own visibility. Rows built from the adapter
        // are not attached to a window, so isShown would hide all their texts.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof CompoundButton) {
            texts.add(((CompoundButton) v).getText() + (((CompoundButton) v).isChecked() ? " (on)" : " (off)"));
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString().replace("\n", "\\n"));
        }
        if (v instanceof AbsListView) {
            // a grid or list inside a row: its own rows
            texts.addAll(rows((AbsListView) v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /**
     * Depth-first, parent before children: returns the first shown view of the type, or null.
     */
    private <T extends View> T find(View v, Class<T> type) {
        if (!v.isShown()) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Menu optionsMenu() {
        Activity a = top();
        try {
            // the options menu the window holds, with the items the app added to it since
            Method panel = a.getWindow().getClass().getDeclaredMethod("getPanelState", int.class, boolean.class);
            panel.setAccessible(true);
            // Passing false asks for the existing panel state without creating one; a null state
            // throws NullPointerException below and is caught as "no panel".
            Object state = panel.invoke(a.getWindow(), Window.FEATURE_OPTIONS_PANEL, false);
            Field field = state.getClass().getDeclaredField("menu");
            field.setAccessible(true);
            Menu menu = (Menu) field.get(state);
            if (menu != null) return menu;
        } catch (ReflectiveOperationException | NullPointerException e) {
            // no panel: a menu built now
        }
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        a.onPrepareOptionsMenu(menu);
        return menu;
    }

    private List<String> menuTitles() {
        List<String> titles = new ArrayList<>();
        Menu m = optionsMenu();
        for (int i = 0; i < m.size(); i++) {
            // Hidden items are left out, since the user would not see them.
            if (m.getItem(i).isVisible()) titles.add(String.valueOf(m.getItem(i).getTitle()));
        }
        return titles;
    }

    // ----- what the user does ---------------------------------------------------------------

    /** Taps a view by id name or text (an open dialog first), or "row N" of the screen's list. */
    public void tap(String target) {
        // An open dialog takes the tap instead of the screen below it, as on a phone.
        Dialog d = dialog();
        View root = d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
        // The "row 1 swStatus" form taps the view with that id name inside row 1, through tapIn.
        if (target.matches("row \\d+ \\S+")) {
            String[] p = target.split(" ");
            tapIn(Integer.parseInt(p[1]), p[2]);
            return;
        }
        // Plain "row N" clicks adapter row N of the first shown list; N counts from 0, like the
        // rows list.
        if (target.startsWith("row ")) {
            AbsListView list = find(root, AbsListView.class);
            int n = Integer.parseInt(target.substring(4).trim());
            clickRow(list, n);
        } else {
            // Matches by id name or clickable text. A pager matched this way taps the page it
            // currently shows.
            View v = findTarget(root, target);
            if (v instanceof ViewPager) {
                click(shownPage((ViewPager) v));
            } else if (v != null) {
                click(v);
            } else {
                // When no view matches, the text is looked for among the list's rows. If that row
                // holds a clickable text equal to the target, that button is tapped rather than
                // the row.
                AbsListView list = find(root, AbsListView.class);
                int n = list == null ? -1 : indexOfRow(list, target);
                if (n < 0) throw new AssertionError("nothing to tap: " + target + "\n" + screen());
                View inRow = clickableIn(list.getAdapter().getView(n, null, list), target);
                if (inRow != null) {
                    click(inRow);
                } else {
                    clickRow(list, n);
                }
            }
        }
        // Settles even when the target was disabled and the tap did nothing.
        settle();
    }

    /** A button (or other clickable text) inside a list row. */
    private View clickableIn(View v, String target) {
        // Matches text case-insensitively, like findTarget.
        if (v instanceof TextView && v.isClickable() && target.equalsIgnoreCase(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickableIn(((ViewGroup) v).getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A disabled row is not clicked, as AbsListView does. */
    private void clickRow(AbsListView list, int n) {
        ListAdapter adapter = list.getAdapter();
        // The row view passed to the click is built from the adapter, not taken from the screen.
        if (adapter.isEnabled(n)) list.performItemClick(adapter.getView(n, null, list), n, adapter.getItemId(n));
    }

    /** A disabled view takes no tap. */
    private static void click(View v) {
        if (v.isEnabled()) v.performClick();
    }

    /** The view of the page that the pager shows (its current item's). */
    private static View shownPage(ViewPager pager) {
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        // instantiateItem, called inside startUpdate and finishUpdate, returns the key object of
        // the current page. That key is then matched against the pager's children, and a page not
        // among them fails the test.
        adapter.startUpdate(pager);
        Object item = adapter.instantiateItem(pager, pager.getCurrentItem());
        adapter.finishUpdate(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (adapter.isViewFromObject(pager.getChildAt(i), item)) return pager.getChildAt(i);
        }
        throw new AssertionError("the pager shows no page");
    }

    /**
     * An exact match on one of a row's " | "-separated texts wins over a substring match anywhere.
     * So "Eat" picks a row showing exactly Eat before a row that merely contains it; -1 when
     * neither pass finds one.
     */
    private int indexOfRow(AbsListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            for (String part : rows.get(i).split(" \\| ")) {
                if (part.equals(text)) return i;
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) return i;
        }
        return -1;
    }

    /**
     * An id name match is checked first and may be any view, even one that is not clickable. A
     * text match needs a clickable TextView and ignores case. Lists are not searched inside, so
     * their rows are reached only through indexOfRow.
     */
    private View findTarget(View v, String target) {
        if (!v.isShown()) return null;
        if (target.equals(idName(v))) return v;
        if (v instanceof AbsListView) return null;
        if (v instanceof TextView && target.equalsIgnoreCase(((TextView) v).getText().toString()) && v.isClickable()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findTarget(((ViewGroup) v).getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    public View view(String idName) {
        Dialog d = dialog();
        View root = d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
        // An unknown id name gives 0 from getIdentifier, so nothing is found and the lookup fails
        // with "no view".
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = root.findViewById(id);
        // Falls back to the activity when a dialog is open but lacks the view, so fields behind a
        // dialog can still be read.
        if (v == null) v = top().findViewById(id);
        if (v == null) throw new AssertionError("no view " + idName);
        return v;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public void type(String idName, String text) {
        EditText e = (EditText) view(idName);
        // Focus is taken first as a user's tap would take it, then the whole text is replaced at
        // once.
        e.requestFocus();
        e.setText(text);
        settle();
    }

    public void pick(String idName, int position) {
        ((AdapterView<?>) view(idName)).setSelection(position);
        settle();
    }

    public void menu(String target) {
        Menu m = optionsMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            // Items with id 0 have no resource name, so they can be matched only by title,
            // ignoring case.
            String name = item.getItemId() == 0 ? null : app.getResources().getResourceEntryName(item.getItemId());
            if (target.equals(name) || target.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                // Calls the activity's handler directly rather than performing the item, so only
                // onOptionsItemSelected sees the choice.
                top().onOptionsItemSelected(item);
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + target);
    }

    /** Scrolls the screen's list to its end. */
    public void scroll() {
        AbsListView list = find(top().getWindow().getDecorView(), AbsListView.class);
        // A list with no size yet is measured at least 480 by 800. That lets the layout below
        // create real child rows.
        int w = Math.max(list.getWidth(), 480);
        int h = Math.max(list.getHeight(), 800);
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Selecting the last position and then laying out makes the list's last rows its children,
        // as a scroll to the end would.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
        settle();
    }

    public void back() {
        // An open dialog is cancelled first. Otherwise a fragment back stack is popped, and only
        // with neither does the back key reach the activity.
        Dialog d = dialog();
        Activity a = top();
        if (d != null) {
            d.cancel();
        } else if (a.getFragmentManager().getBackStackEntryCount() > 0) {
            a.getFragmentManager().popBackStackImmediate();
        } else {
            // Sends a down and then an up flagged as tracking, since Android acts on a back press
            // when the key comes up.
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        }
        settle();
    }

    /** Turns the phone: the top screen is recreated from its saved state, as Android does. */
    public void rotate() {
        // recreate saves the top activity's state and rebuilds it inside the same controller, so
        // the stack keeps its entry.
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** A push message reaching the app's messaging service. */
    public void push(String title, String body) {
        // A fresh service instance is created to handle each message.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(title, body));
        settle();
    }

    /**
     * What the camera sees when it next starts. Robolectric never creates a SurfaceView's surface,
     * so the top screen's surfaces are (re)created here, as when a scanner comes into view: a
     * camera started on its surface sees the code.
     */
    public void camera(String code) {
        // The code travels as a system property, so it stays set for the rest of the JVM until
        // another call replaces it.
        System.setProperty("ssmic.camera.code", code);
        restartSurfaces(top().getWindow().getDecorView());
        settle();
    }

    private void restartSurfaces(View v) {
        if (v instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            // The callbacks are copied first because a callback may add or remove callbacks while
            // it handles the event.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceDestroyed(holder);
                callback.surfaceCreated(holder);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) restartSurfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * Enables the GPS provider and delivers one fix, stamped with the current time, to the
     * location listeners.
     */
    public void gps(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
        settle();
    }

    public void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        // Falls back to 480 by 800 when the window has not been laid out.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog d = dialog();
        if (d != null) {
            // A showing dialog is drawn over the screen in the same bitmap, from the top-left
            // corner.
            d.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Sets the open time picker to hour:minute (its Done button then sets it). */
    public void time(int hour, int minute) {
        ((android.app.TimePickerDialog) dialog()).updateTime(hour, minute);
        // Throws ClassCastException if the open dialog is not a time picker, and
        // NullPointerException if no dialog is open.
        settle();
    }

    /** Fires the app's next alarm, as its time comes; returns the notifications then shown. */
    public String alarm() {
        // Fires only the earliest scheduled alarm. The report lists every notification the app has
        // posted so far, not only those from this alarm.
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        if (next == null) return "no alarm set\n";
        alarms.fireAlarm(next);
        settle();
        StringBuilder sb = new StringBuilder("alarm at " + new java.util.Date(next.getTriggerAtMs()) + "\n");
        for (android.app.Notification n : shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            sb.append("notification: ").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)).append('\n');
        }
        return sb.toString();
    }

    /** Taps the view with this id name inside row N of the screen's list (a row's switch, say). */
    public void tapIn(int row, String idName) {
        AbsListView list = find(top().getWindow().getDecorView(), AbsListView.class);
        // Uses the laid-out child when the row is on screen, so the click reaches the real switch
        // and its listener. A row off screen is built from the adapter instead.
        View rowView = list.getChildAt(row - list.getFirstVisiblePosition());
        if (rowView == null) rowView = list.getAdapter().getView(row, null, list);
        click(rowView.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName())));
        settle();
    }

    /** Sets the open date picker to a date "yyyy-mm-dd" (its OK button then sets it). */
    public void date(String date) {
        // The month in the string counts from 1 and the picker's from 0, so "-03-" sets picker
        // month 2.
        String[] p = date.split("-");
        ((android.app.DatePickerDialog) dialog()).updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        settle();
    }
}
