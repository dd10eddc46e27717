package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

/**
 * Save readings callback
 */
class SaveReadingsCallback implements ResultCallback {
    final HealthRecordApi healthRecordApi;
    final ResultCallback callback;

    /**
     * Create SaveReadingsCallback instance
     *
     * @param healthRecordApi HealthRecordApi instance
     * @param callback Result callback
     */
    SaveReadingsCallback(HealthRecordApi healthRecordApi, ResultCallback callback) {
        this.healthRecordApi = healthRecordApi;
        this.callback = callback;
    }

    /**
     * Passes the raw result and error code through unchanged.
     */
    @Override
    public void onResult(Object result, int errorCode) {
        callback.onResult(result, errorCode);
    }
}
