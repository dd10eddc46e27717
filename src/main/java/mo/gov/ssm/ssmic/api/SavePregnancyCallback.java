/*
 * Passes the reply to the pregnancy blood glucose upload and its error code straight to the
 * caller, with no parsing.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class SavePregnancyCallback implements ResultCallback {
    final HealthRecordApi healthRecordApi;
    final ResultCallback callback;

    /**
     * Create SavePregnancyCallback instance
     *
     * @param healthRecordApi HealthRecordApi instance
     * @param callback Result callback
     */
    SavePregnancyCallback(HealthRecordApi healthRecordApi, ResultCallback callback) {
        this.healthRecordApi = healthRecordApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        callback.onResult(result, errorCode);
    }
}
