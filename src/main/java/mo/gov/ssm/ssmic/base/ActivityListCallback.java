/*
 * Carries the options of a category menu request until its reply arrives. It then posts an
 * ActivityListTask to the activity's handler, so that closing the progress dialog and starting the
 * result screen run on the handler's thread, whatever thread delivered the reply.
 */
package mo.gov.ssm.ssmic.base;

import android.content.Context;

import common.net.http.client.ResultCallback;

class ActivityListCallback implements ResultCallback {
    final BaseActivity activity;
    final Context context;
    final String category;
    final int theme;
    final String useWvp;
    final int buttonRes;
    final Class targetClass;

    ActivityListCallback(BaseActivity activity, Context context, String category, int theme,
                         String useWvp, int buttonRes, Class targetClass) {
        this.activity = activity;
        this.context = context;
        this.category = category;
        this.theme = theme;
        this.useWvp = useWvp;
        this.buttonRes = buttonRes;
        this.targetClass = targetClass;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new ActivityListTask(this, code, result));
    }
}
