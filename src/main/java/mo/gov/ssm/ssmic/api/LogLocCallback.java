package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

/**
 * Location log callback
 */
class LogLocCallback implements ResultCallback {
    final HealthCodeApi healthCodeApi;
    final ResultCallback callback;

    /**
     * Create LogLocCallback instance
     *
     * @param healthCodeApi HealthCodeApi instance
     * @param callback      Result callback
     */
    LogLocCallback(HealthCodeApi healthCodeApi, ResultCallback callback) {
        this.healthCodeApi = healthCodeApi;
        this.callback = callback;
    }

    /**
     * Forwards the server result and error code as they are, without parsing.
     */
    @Override
    public void onResult(Object result, int errorCode) {

        callback.onResult(result, errorCode);
    }


}
