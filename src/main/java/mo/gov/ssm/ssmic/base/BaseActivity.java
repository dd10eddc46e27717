/*
 * Base activity that applies the saved language and the localized label in onCreate, shows an up
 * arrow unless built as a root screen, and closes when that arrow is tapped. Menu requests go
 * through MenuApi behind a progress dialog. Their callbacks post tasks to this activity's Handler,
 * which close the dialog and call startResultActivity to open a web screen for the first item.
 * showProgress comes before each request, and dismissProgress runs when it ends.
 */
package mo.gov.ssm.ssmic.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import java.util.List;
import java.util.Locale;

import mo.gov.ssm.ssmic.FullWebActivity;
import mo.gov.ssm.ssmic.FullWebWithButtonActivity;
import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.MenuApi;
import mo.gov.ssm.ssmic.model.Clinic;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ToastMessages;

public class BaseActivity extends Activity {
    /**
     * Only the rootScreen constructor sets this to true, which hides the up arrow.
     */
    private boolean isRootScreen = false;
    /**
     * Built with the activity, so posted tasks run on the looper of the thread that created it.
     */
    private Handler handler = new Handler();
    private ProgressDialog progressDialog = null;

    public BaseActivity() {}

    public BaseActivity(boolean rootScreen) {
        this();
        isRootScreen = rootScreen;
    }

    /**
     * Only the first item's title and link are sent, and an empty list opens nothing. A null
     * targetClass opens FullWebActivity. Otherwise FullWebWithButtonActivity opens with the
     * buttonRes label and a nested targetClass intent that holds the category. A theme of 0 and a
     * null useWvp are left out.
     */
    public static void startResultActivity(Context context, List<Clinic> data, String category,
                                            int theme, String useWvp, int buttonRes,
                                            Class<?> targetClass) {
        if (data.size() > 0) {
            Clinic item = data.get(0);
            Intent intent = null;

            Class activityClass;

            if (targetClass == null) {
                activityClass = FullWebActivity.class;
            } else {
                intent = new Intent(context, targetClass);
                intent.putExtra("mo.gov.ssm.ssmic.k_cat", category);
                activityClass = FullWebWithButtonActivity.class;
            }

            Intent newIntent = new Intent(context, activityClass);
            newIntent.putExtra("mo.gov.ssm.ssmic.k_source", item.getTitle()).putExtra("mo.gov.ssm.ssmic.k_data", item.getLink());

            if (theme != 0) {
                newIntent.putExtra("mo.gov.ssm.ssmic.k_theme", theme);
            }

            if (useWvp != null) {
                newIntent.putExtra("mo.gov.ssm.ssmic.k_use_wvp", useWvp);
            }

            if (intent != null) {
                newIntent.putExtra("mo.gov.ssm.ssmic.k_button", context.getString(buttonRes)).putExtra("mo.gov.ssm.ssmic.k_target", intent);
            }

            context.startActivity(newIntent);
        }
    }

    /**
     * Takes digits from the start, skipping spaces and stopping at any other character. For
     * example, "12 34-56" gives "1234", and "abc" or "" gives null.
     */
    public String extractDigits(String text) {
        StringBuilder sb = new StringBuilder(8);
        int length = text.length();
        char[] chars = text.toCharArray();

        for (int i = 0; i < length; ++i) {
            if (chars[i] != ' ') {
                if (chars[i] < '0' || chars[i] > '9') {
                    break;
                }

                sb.append(chars[i]);
            }
        }

        return sb.length() > 0 ? sb.toString() : null;
    }

    public void showErrorMessage(int code) {
        ToastMessages.showToast(this, code);
    }

    /**
     * Posting lets the dialog and the next screen be handled on the handler's thread; the intent
     * starts only for code 0.
     */
    public void handleResult(int code, Intent intent) {
        handler.post(new ActivityResultTask(this, code, intent, this));
    }

    public void postToHandler(Runnable r) {
        handler.post(r);
    }

    public void fetchData(String category, int theme, int buttonRes, Class<?> targetClass) {
        fetchDataWithOptions(category, theme, null, buttonRes, targetClass);
    }

    public void fetchDataWithOptions(String category, int theme, String useWvp,
                                     int buttonRes, Class<?> targetClass) {
        MenuApi api = new MenuApi(this);

        // The posted task closes the dialog when the reply comes; the catch closes it if starting
        // the request throws.
        try {
            showProgress();
            api.getMenuItemsByCategory(category, false,
                    new ActivityListCallback(this, this, category,
                            theme, useWvp, buttonRes, targetClass));
        } catch (Exception e) {
            dismissProgress();
        }
    }

    public void showFormattedMessage(String fmt, Object... params) {
        ToastMessages.showFormattedToast(this, fmt, params);
    }

    public void fetchDataDirect(String userData, int theme, String useWvp,
                                int buttonRes, Class<?> targetClass) {
        MenuApi api = new MenuApi(this);

        try {
            showProgress();
            api.getMenuItemById(userData,
                    new ActivityNoCategoryListCallback(this, this, theme,
                            useWvp, buttonRes, targetClass));
        } catch (Exception e) {
            dismissProgress();
        }
    }

    /**
     * Null, "" and the text "null" count as empty; " " does not.
     */
    public boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    public PreferencesManager getSettings() {
        // The cast throws unless the application class is MyApplication.
        return ((MyApplication)getApplication()).getSettings();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // cancel can throw IllegalArgumentException once the window is detached. The exception
            // is ignored so that the reference is still cleared, and a second call then does
            // nothing.
            try {
                progressDialog.cancel();
            } catch (IllegalArgumentException e) {
                // ignore
            }
            progressDialog = null;
        }
    }

    public void showProgress() {
        // Skipped while the activity is finishing. The dialog has no title, spins indeterminately
        // and can be cancelled by the user.
        if (!isFinishing()) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied before the label lookup below, so the title comes out in that
        // language.
        Locale locale = new Locale(PreferencesManager.getInstance().getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        String title = null;

        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);

            // A labelRes of 0 or a failed lookup keeps the default title.
            if (info.labelRes != 0) {
                title = getString(info.labelRes);
            }
        } catch (Exception e) {
            // ignore
        }

        if (title != null) {
            setTitle(title);
        }

        if (!isRootScreen) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Without the super call, no view state goes into the bundle, so a recreated screen does not
     * restore it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
