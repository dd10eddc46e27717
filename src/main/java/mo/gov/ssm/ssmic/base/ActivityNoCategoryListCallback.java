/*
 * Holds the options of a single menu item request and, when its reply comes, posts an
 * ActivityNoCategoryListTask to the activity's handler. It matches ActivityListCallback except
 * that it keeps no category, so the result screen's target intent gets a null category.
 */
package mo.gov.ssm.ssmic.base;

import android.content.Context;

import common.net.http.client.ResultCallback;

class ActivityNoCategoryListCallback implements ResultCallback {
    final BaseActivity activity;
    final Context context;
    final int theme;
    final String useWvp;
    final int buttonRes;
    final Class targetClass;

    ActivityNoCategoryListCallback(BaseActivity activity, Context context, int theme,
                                   String useWvp, int buttonRes, Class targetClass) {
        this.activity = activity;
        this.context = context;
        this.theme = theme;
        this.useWvp = useWvp;
        this.buttonRes = buttonRes;
        this.targetClass = targetClass;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new ActivityNoCategoryListTask(this, code, result));
    }
}
