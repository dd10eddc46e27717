package mo.gov.ssm.ssmic.base;

import android.content.Context;

import e.a.a.a.c_2;

/**
 * Like ActivityListCallback but without a category. fetchDataDirect uses it for lookups by id.
 */
class ActivityNoCategoryListCallback implements c_2 {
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

    @Override // e.a.a.a.c_2
    public void a(Object result, int code) {
        activity.postToHandler(new ActivityNoCategoryListTask(this, code, result));
    }
}
