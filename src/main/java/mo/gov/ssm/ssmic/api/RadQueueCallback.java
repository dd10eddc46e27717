/*
 * Reduces the radiology queue response to the list of its SEQ strings, kept in response order, for
 * the caller.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import common.net.http.client.ResultCallback;

/**
 * Radiology examination slot SEQ callback
 */
class RadQueueCallback implements ResultCallback {

    final RadiationApi radiationApi;
    final ResultCallback callback;

    RadQueueCallback(RadiationApi radiationApi, ResultCallback callback) {
        this.radiationApi = radiationApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        // Stays null unless the request succeeded with a body; an empty array gives an empty list.
        ArrayList<String> queues = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray queueArray = new JSONArray(result.toString());
                queues = new ArrayList<>(queueArray.length());

                for (int i = 0; i < queueArray.length(); i++) {
                    queues.add(queueArray.getJSONObject(i).getString("SEQ"));
                }
            } catch (JSONException e) {
                // A missing SEQ in any item lands here, and the partly filled list is still passed
                // on with this code.
                errorCode = 90002;
            } catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(queues, errorCode);
    }
}
