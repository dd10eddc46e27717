/*
 * Passes the reply to the send-code request and its error code to the caller unchanged, with no
 * parsing.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class SendCodeCallback implements ResultCallback {
    final RegisterApi registerApi;
    final ResultCallback callback;

    /**
     * Create SendCodeCallback instance
     *
     * @param registerApi RegisterApi instance
     * @param callback Result callback
     */
    SendCodeCallback(RegisterApi registerApi, ResultCallback callback) {
        this.registerApi = registerApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        callback.onResult(result, errorCode);
    }
}
