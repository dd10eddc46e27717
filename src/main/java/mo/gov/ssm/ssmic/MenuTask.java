/*
 * Applies a result on whatever thread runs it: code 0 casts the data to a Pair, and any other code
 * shows the error code as a toast.
 */
package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.model.Pair;
import mo.gov.ssm.ssmic.model.ToastMessages;

class MenuTask implements Runnable {
    final MenuItemClickListener host;
    final int code;
    final Object data;

    MenuTask(MenuItemClickListener host, int code, Object data) {
        this.host = host;
        this.code = code;
        this.data = data;
    }

    @Override public void run() {
        Pair value = null;
        if (code == 0) {
            value = (Pair) data;
        }
        else { // failure
            ToastMessages.showErrorCode(host.activity.getApplication(), code);
        }
        // Runs on both paths, so a failure passes null to setLoginInfo.
        host.activity.setLoginInfo(value);
    }
}
