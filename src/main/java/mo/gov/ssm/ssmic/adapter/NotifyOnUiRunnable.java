package mo.gov.ssm.ssmic.adapter;

import android.app.Activity;

import mo.gov.ssm.ssmic.model.ToastMessages;

/**
 * Runs on the UI thread once a list request ends; a status of 0 means success, and any other value
 * is shown as an error code.
 */
class NotifyOnUiRunnable implements Runnable {
    final int status;
    final Activity activity;
    final ActivityListAdapter adapter;

    NotifyOnUiRunnable(ActivityListAdapter adapter, int status, Activity activity) {
        this.adapter = adapter;
        this.status = status;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Progress is dismissed on both paths so the spinner never outlives the request.
        adapter.listActivityHost.dismissProgress();
        if (status == 0) {
            adapter.notifyDataSetChanged();
        }
        else {
            ToastMessages.showErrorCode(activity, status);
        }
    }
}
