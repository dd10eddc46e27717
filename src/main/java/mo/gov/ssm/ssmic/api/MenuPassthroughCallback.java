/*
 * Passes the reply object and error code straight to the wrapped callback, so no error codes are
 * added or changed here.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class MenuPassthroughCallback implements ResultCallback {
    final MenuApi owner;
    final ResultCallback callback;

    MenuPassthroughCallback(MenuApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        callback.onResult(result, errorCode);
    }
}
