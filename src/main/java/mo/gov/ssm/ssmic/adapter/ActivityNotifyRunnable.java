package mo.gov.ssm.ssmic.adapter;

import android.app.Activity;

import mo.gov.ssm.ssmic.model.ToastMessages;

/**
 * NotifyOnUiRunnable for an adapter hosted by a BaseActivity: a mode of 0 means success, and any
 * other value is shown as an error code.
 */
class ActivityNotifyRunnable implements Runnable {
    final int mode;
    final Activity activity;
    final ActivityListAdapter adapter;

    ActivityNotifyRunnable(ActivityListAdapter adapter, int mode, Activity activity) {
        this.adapter = adapter;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        adapter.activityHost.dismissProgress();
        if (mode == 0) {
            adapter.notifyDataSetChanged();
        }
        else {
            ToastMessages.showErrorCode(activity, mode);
        }
    }
}
