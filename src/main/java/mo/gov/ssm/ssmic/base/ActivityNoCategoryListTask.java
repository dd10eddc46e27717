/*
 * On the activity's handler, closes the progress dialog. For code 0 with data present, it then
 * opens the result screen for the list's first item with a null category; other results show
 * nothing.
 */
package mo.gov.ssm.ssmic.base;

import java.util.List;

class ActivityNoCategoryListTask implements Runnable {
    final ActivityNoCategoryListCallback owner;
    final int resultCode;
    final Object data;

    ActivityNoCategoryListTask(ActivityNoCategoryListCallback callback, int code, Object result) {
        owner = callback;
        resultCode = code;
        data = result;
    }

    @Override
    public void run() {
        owner.activity.dismissProgress();
        if (resultCode == 0 && data != null) {
            BaseActivity.startResultActivity(
                    owner.context, (List)data, null, owner.theme,
                    owner.useWvp, owner.buttonRes, owner.targetClass);
        }
    }
}
