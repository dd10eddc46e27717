/*
 * Hands the raw reply and error code to the wrapped callback unchanged, leaving any parsing to the
 * caller.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class MenuForwardCallback implements ResultCallback {
    final MenuApi owner;
    final ResultCallback callback;

    MenuForwardCallback(MenuApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        callback.onResult(result, errorCode);
    }
}
