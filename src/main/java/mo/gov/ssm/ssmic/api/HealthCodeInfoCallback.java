package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

/**
 * Health code info callback
 */
class HealthCodeInfoCallback implements ResultCallback {
    final HealthCodeApi healthCodeApi;
    final ResultCallback callback;

    /**
     * Create HealthCodeInfoCallback instance
     *
     * @param healthCodeApi HealthCodeApi instance
     * @param callback      Result callback
     */
    HealthCodeInfoCallback(HealthCodeApi healthCodeApi, ResultCallback callback) {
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
