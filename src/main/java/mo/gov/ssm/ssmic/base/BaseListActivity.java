/*
 * Base for list screens. onCreate switches the default locale and resources to the language saved
 * in PreferencesManager, sets the title from the manifest label, and shows an up arrow that
 * finishes the activity. Subclasses share one tracked progress dialog, toast helpers and a handler
 * for posting work. openFullWeb opens a ScheduledTask's link in FullWebActivity, either at once or
 * after an AuthApi token check, and onActivityResult opens it with a token for request code 12345.
 */
package mo.gov.ssm.ssmic.base;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import java.util.Locale;

import mo.gov.ssm.ssmic.FullWebActivity;
import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.AuthApi;
import mo.gov.ssm.ssmic.api.MenuApi;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ScheduledTask;
import mo.gov.ssm.ssmic.model.ToastMessages;

public class BaseListActivity extends ListActivity {
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity, which is the main thread for activities. postActivityResult and postRunnable run
     * their work there later, never inline.
     */
    private Handler handler = new Handler();
    /**
     * Only the dialog from the latest showProgress is tracked. dismissProgress cancels it and sets
     * this back to null, so a repeated dismiss does nothing.
     */
    private ProgressDialog progressDialog = null;

    public BaseListActivity() {
    }

    public PreferencesManager getSettings() {
        return ((MyApplication)this.getApplication()).getSettings();
    }

    public void showToast(int message) {
        ToastMessages.showToast(this, message);
    }

    public void postActivityResult(int resultCode, Intent data) {
        this.handler.post(new ListActivityResultTask(this, resultCode, data, this));
    }

    public void postRunnable(Runnable r) {
        this.handler.post(r);
    }

    public void requestData(String category, int theme, int buttonRes, Class<?> targetClass) {
        MenuApi api = new MenuApi(this);

        try {
            this.showProgress();
            // If this call throws, the catch dismisses the dialog. When it returns normally, the
            // dialog stays up after requestData ends.
            api.getMenuItemsByCategory(category, false, new ListActivityCallback(this, this, category, theme, buttonRes, targetClass));
        } catch (Exception ex) {
            this.dismissProgress();
        }

    }

    public void showMessage(String message, Object... params) {
        ToastMessages.showFormattedToast(this, message, params);
    }

    public void openFullWeb(ScheduledTask task) {
        Intent intent = new Intent(this, FullWebActivity.class);
        intent.putExtra("mo.gov.ssm.ssmic.k_source", task.getTitle()).putExtra("mo.gov.ssm.ssmic.k_data", task.getLink()).putExtra("mo.gov.ssm.ssmic.k_cat", task.getCategory());
        // A pending task opens straight away. Any other task goes through checkToken with a
        // LoginCallback that holds the built intent.
        if(task.isPending()) {
            this.startActivity(intent);
        } else {
            AuthApi authApi = new AuthApi(this);
            authApi.checkToken(new LoginCallback(this, intent, authApi, task, this));
        }

    }

    public boolean isBlank(String input) {
        // The literal text "null" counts as blank, as do null and empty text. Whitespace-only text
        // does not.
        return input == null || input.isEmpty() || input.equals("null");
    }

    public void dismissProgress() {
        if(this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
            this.progressDialog = null;
        }

    }

    public void showProgress() {
        // Indeterminate and cancelable, so the user can close it with back without
        // dismissProgress.
        this.progressDialog = ProgressDialog.show(this, null, this.getString(R.string.loading), true, true);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 12345) {
            // Only RESULT_OK opens the page. A cancel or other result is ignored.
            if(resultCode == RESULT_OK) {
                // data must be non-null and carry the task under k_user_data, or the next line
                // throws NullPointerException.
                ScheduledTask item = data.getParcelableExtra("mo.gov.ssm.ssmic.k_user_data");
                Intent intent = new Intent(this, FullWebActivity.class);
                // Same extras as openFullWeb, plus k_token, taken from the result's k_data string.
                intent.putExtra("mo.gov.ssm.ssmic.k_source", item.getTitle()).putExtra("mo.gov.ssm.ssmic.k_data", item.getLink()).putExtra("mo.gov.ssm.ssmic.k_cat", item.getCategory()).putExtra("mo.gov.ssm.ssmic.k_token", data.getStringExtra("mo.gov.ssm.ssmic.k_data"));
                this.startActivity(intent);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before the title lookup below, so getString resolves labelRes in
        // the saved language.
        Locale locale = new Locale(PreferencesManager.getInstance().getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = this.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        ActivityInfo activityInfo = null;

        try {
            activityInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // no activity info, the default title is kept
        }

        String title = null;
        if(activityInfo != null) {
            title = this.getString(activityInfo.labelRes);
        }

        if(title != null) {
            this.setTitle(title);
        }

        this.getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home
) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
