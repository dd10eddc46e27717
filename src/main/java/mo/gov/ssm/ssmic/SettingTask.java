/*
 * Applies a posted result for SettingActivity. Code 0 with a Pair hands the Pair to applyLogin,
 * and any other code shows the error code as a toast.
 */
package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.model.Pair;
import mo.gov.ssm.ssmic.model.ToastMessages;

class SettingTask implements Runnable {
    final SettingCallback host;
    final int code;
    final Object data;

    SettingTask(SettingCallback host, int code, Object data) {
        this.host = host;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        if (code == 0) {
            // A success with null data does nothing.
            if (data != null) {
                final Pair value = (Pair) data;
                host.activity.applyLogin(value);
            }
        }
        else { // failure
            ToastMessages.showErrorCode(host.activity.getApplication(), code);
        }
    }
}
