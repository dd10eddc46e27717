package mo.gov.ssm.ssmic.base;

import android.content.Context;

import e.a.a.a.c_2;

/**
 * Carries the result-screen options and hands the response to the activity's Handler, so the task
 * runs on that Handler's looper.
 */
class ActivityListCallback implements c_2 {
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

    @Override // e.a.a.a.c_2
    public void a(Object result, int code) {
        activity.postToHandler(new ActivityListTask(this, code, result));
    }
}
