/*
 * Runnable queued when an ActivityListAdapter's load returns. It always closes the host's
 * progress, then either refreshes the list or shows the error code.
 */
package mo.gov.ssm.ssmic.adapter;

import android.app.Activity;

import mo.gov.ssm.ssmic.model.ToastMessages;

/**
 * NotifyOnUiRunnable for an adapter hosted by a BaseActivity: a status of 0 means success, and any
 * other value is shown as an error code.
 */
class ActivityNotifyRunnable implements Runnable {
    final int status;
    final Activity activity;
    final ActivityListAdapter adapter;

    ActivityNotifyRunnable(ActivityListAdapter adapter, int status, Activity activity) {
        this.adapter = adapter;
        this.status = status;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismissed before either branch, so a failure never leaves the indicator up.
        adapter.activityHost.dismissProgress();
        if (status == 0) {
            adapter.notifyDataSetChanged();
        }
        else {
            ToastMessages.showErrorCode(activity, status);
        }
    }
}
