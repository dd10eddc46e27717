/*
 * Forwards the reply and error code to the wrapped callback unchanged, with no parsing, so the
 * caller receives the raw result object.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class ClinicPassthroughCallback implements ResultCallback {
    final CtsApi owner;
    final ResultCallback callback;

    ClinicPassthroughCallback(CtsApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        callback.onResult(result, errorCode);
    }
}
