package mo.gov.ssm.ssmic.adapter;

import android.app.Activity;

import mo.gov.ssm.ssmic.model.ToastMessages;

/**
 * Runs on the UI thread once a list request ends; a mode of 0 means success, and any other value
 * is shown as an error code.
 */
class NotifyOnUiRunnable implements Runnable {
    final int mode;
    final Activity activity;
    final ActivityListAdapter adapter;

    NotifyOnUiRunnable(ActivityListAdapter adapter, int mode, Activity activity) {
        this.adapter = adapter;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Progress is dismissed on both paths so the spinner never outlives the request.
        adapter.fragmentHost.dismissProgress();
        if (mode == 0) {
            adapter.notifyDataSetChanged();
        }
        else {
            ToastMessages.showErrorCode(activity, mode);
        }
    }
}
