/*
 * Builds a menu list from static rows passed in the intent plus rows fetched by category from
 * MenuApi, including a login row whose title follows the login state. onCreate reads the extras,
 * copies the static rows and then starts the fetch. onResult appends one row per returned Clinic
 * and posts a ListLoader to the UI thread. onResume asks AuthApi for the profile when a login row
 * exists, and setLoginInfo updates that row's title, the logged-in flag, the options menu and the
 * adapter. A tap opens the row's own activity, a nested copy of this screen for a linked category,
 * or a web page.
 */
package mo.gov.ssm.ssmic;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.api.AuthApi;
import mo.gov.ssm.ssmic.api.MenuApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Clinic;
import mo.gov.ssm.ssmic.model.Pair;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ScheduledTask;
import common.net.http.client.ResultCallback;

public class DynamicMenuListActivity extends BaseListActivity implements ResultCallback {

    /**
     * Static rows from the intent come first, then one row per fetched Clinic, appended in reply
     * order.
     */
    ArrayList<ScheduledTask> menuItems;
    /**
     * Left null by onCreate. setLoginInfo skips the redraw while it is null, and onListItemClick
     * reads rows from it.
     */
    IconListAdapter adapter;

    /**
     * Category sent to the menu service and also copied into each fetched row.
     */
    private String category;
    /**
     * Passed to the fetch; false unless the intent carries dm_get_test_items.
     */
    private boolean testItemsEnabled;
    /**
     * Theme resource from dm_theme, or 0 for none; a nonzero value is passed on to nested menus.
     */
    private int theme;
    /**
     * The first static row whose isEmpty() is true, or null. It serves as the login row, and
     * onResume fetches the profile only while it is set. setLoginInfo rewrites its title without a
     * null check, so it must be set before that call.
     */
    private ScheduledTask loginItem;
    PreferencesManager preferences;

    /**
     * Decides whether onCreateOptionsMenu adds the logout entry.
     */
    private boolean loggedIn;
    /**
     * Null when logged out; its second value appears in the login row's title.
     */
    Pair loginInfo;
    AuthApi authApi;

    @Override
    public void onResult(Object result, int statusCode) {
        // A failed or null reply adds no rows, yet the loader below is still posted.
        if (statusCode == 0 && result != null) {
            // The unchecked cast assumes that a successful reply is a list of Clinic.
            List<Clinic> data = (List<Clinic>) result;
            if (data.size() > 0) {
                for (Clinic c : data) {
                    menuItems.add(new ScheduledTask(category,
                            c.getTitle(),
                            c.getIcon(), c.getLink(),
                            c.getLinkCategory(), c.getGovLogin()));
                }
            }
        }
        // Goes through runOnUiThread so the list work runs on the UI thread, whichever thread
        // delivered the reply.
        runOnUiThread(new ListLoader(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The theme is applied before super.onCreate, which is why this extra is read before the
        // call.
        if (intent.hasExtra("dm_theme")) {
            this.theme = intent.getIntExtra("dm_theme", 0);
            setTheme(this.theme);
        } else
            this.theme = 0;
        super.onCreate(savedInstanceState);
        this.category = intent.getStringExtra("dm_cat");
        if (intent.hasExtra("dm_title"))
            this.setTitle(intent.getStringExtra("dm_title"));
        this.testItemsEnabled = false;
        if (intent.hasExtra("dm_get_test_items"))
            this.testItemsEnabled = intent.getBooleanExtra("dm_get_test_items", false);
        this.loginItem = null;
        this.menuItems = new ArrayList<>();
        // Static rows are copied in before the fetch starts, so fetched rows always land after
        // them.
        if (intent.hasExtra("dm_static")) {
            ArrayList<ScheduledTask> inputData = intent.getParcelableArrayListExtra("dm_static");
            menuItems.addAll(inputData);
            for (ScheduledTask item : menuItems)
                if (item.isEmpty()) {
                    this.loginItem = item;
                    break;
                }
        }
        this.preferences = getSettings();
        this.authApi = new AuthApi(this);
        this.loggedIn = false;
        this.loginInfo = null;
        this.adapter = null;
        MenuApi m = new MenuApi(this);
        // If starting the request throws, the reply is a failure, so the list loader still shows
        // the static rows and dismisses the progress.
        try {
            showProgress();
            m.getMenuItemsByCategory(this.category, this.testItemsEnabled, this);
        } catch (Exception ex) {
            onResult(null, 10001);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The logout entry appears only when logged in. setLoginInfo calls invalidateOptionsMenu,
        // so this runs again after the state changes.
        if (this.loggedIn) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.logout, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Completed items open their own activity. Items with a link category open a nested menu for
     * it. The rest open as a web page.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ScheduledTask item = adapter.getMenuItem(position);
        // Rows whose isEmpty() is true, such as the login row, ignore taps.
        if (item.isEmpty())
            return;
        Intent intent;
        if (item.isCompleted()) {
            intent = new Intent(this, item.getActivityClass());
        } else if (item.hasLinkCategory()) {
            intent = new Intent(this, DynamicMenuListActivity.class);
            intent.putExtra("dm_cat", item.getLinkCategory());
            intent.putExtra("dm_title", item.getTitle());
            // A nonzero theme carries over so nested menus keep the same look.
            if (this.theme != 0)
                intent.putExtra("dm_theme", this.theme);
        }
        else {
            // Errors while opening the page are swallowed and the tap does nothing. The return
            // skips startActivity because intent is unset on this branch.
            try {
                openFullWeb(item);
            } catch (Exception ex) {
            }
            return;
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.logout:
                // Logout first asks for confirmation. The positive button hands off to
                // DynamicMenuClickListener, and cancel only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.confirmLogout)
                        .setPositiveButton(R.string.logout, new DynamicMenuClickListener(this))
                        .setNegativeButton(R.string.cancel, null);
                builder.create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched on each resume while a login row exists. Errors starting the
        // request are ignored, and the title keeps its current text.
        if (this.loginItem != null)
            try {
                this.authApi.fetchProfile(new MenuItemClickListener(this));
            } catch (Exception ex) {

            }
    }

    /**
     * Runs on the UI thread once the fetch has ended, before the adapter is built.
     */
    void loadMenuItems() {
        dismissProgress();
        // A login row with no title yet gets the not-logged-in text; a title already set, for
        // example by setLoginInfo, is kept.
        if (this.loginItem != null && this.loginItem.getTitle() == null) {
            this.loginItem.setTitle(getString(R.string.notlogin));
        }
    }

    /**
     * Null means logged out. Otherwise the title becomes the yeslogin string, a colon and
     * loginInfo's second value; for a second value of "ABC" it reads that string followed by ":
     * ABC". Locale.US keeps the format fixed.
     */
    public void setLoginInfo(Pair loginInfo) {
        this.loginInfo = loginInfo;
        if (this.loginInfo != null) {
            this.loginItem.setTitle(
                    String.format(Locale.US, "%s: %s",
                            getString(R.string.yeslogin), this.loginInfo.getSecond()));
            this.loggedIn = true;
        }
        else {
            this.loginItem.setTitle(getString(R.string.notlogin));
            this.loggedIn = false;
        }
        // invalidateOptionsMenu reruns onCreateOptionsMenu so the logout entry follows loggedIn.
        // The adapter redraws only if it exists.
        this.invalidateOptionsMenu();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
