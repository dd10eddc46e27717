/*
 * Hands the version reply and its error code to the caller exactly as received, with no parsing.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class VersionCallback implements ResultCallback {
    final VersionApi versionApi;
    final ResultCallback callback;

    /**
     * Create VersionCallback instance
     *
     * @param versionApi VersionApi instance
     * @param callback   Result callback
     */
    VersionCallback(VersionApi versionApi, ResultCallback callback) {
        this.versionApi = versionApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        callback.onResult(result, errorCode);
    }
}
