/*
 * Runs on the activity's handler and always closes the progress dialog first. It then opens the
 * result screen only for code 0 with non-null data, which must be a list. Errors show no message.
 */
package mo.gov.ssm.ssmic.base;

import java.util.List;

class ActivityListTask implements Runnable {
    final ActivityListCallback owner;
    final int resultCode;
    final Object data;

    ActivityListTask(ActivityListCallback callback, int code, Object result) {
        owner = callback;
        resultCode = code;
        data = result;
    }

    @Override
    public void run() {
        owner.activity.dismissProgress();
        if (resultCode == 0 && data != null) {
            BaseActivity.startResultActivity(
                    owner.context, (List)data, owner.category,
                    owner.theme, owner.useWvp, owner.buttonRes,
                    owner.targetClass);
        }
    }
}
