/*
 * Closes the owner's progress dialog, then opens the result screen for the first list item only
 * when the code is 0 and data is present. It passes a null useWvp.
 */
package mo.gov.ssm.ssmic.base;

import java.util.List;

class ListActivityListTask implements Runnable {
    final ListActivityCallback owner;
    final int resultCode;
    final Object data;

    ListActivityListTask(ListActivityCallback callback, int code, Object result) {
        owner = callback;
        resultCode = code;
        data = result;
    }

    @Override
    public void run() {
        owner.owner.dismissProgress();
        if (resultCode == 0 && data != null) {
            BaseActivity.startResultActivity(owner.context, (List)data, owner.category, owner.theme, null, owner.buttonRes, owner.targetClass);
        }
    }
}
