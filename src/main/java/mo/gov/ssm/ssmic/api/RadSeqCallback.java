/*
 * Reads the first entry of the radiology sequence response into a Reservation holding its SEQ and
 * RADTYP values, and hands it to the caller.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Reservation;

/**
 * Radiology examination slot seq callback
 */
class RadSeqCallback implements ResultCallback {
    final RadiationApi radiationApi;
    final ResultCallback callback;

    RadSeqCallback(RadiationApi radiationApi, ResultCallback callback) {
        this.radiationApi = radiationApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        Reservation sequence = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray reservations = new JSONArray(result.toString());
                // Entries after the first are ignored. An empty array leaves the result null with
                // error code 0, so callers must handle a null success.
                if (reservations.length() > 0) {
                    sequence = new Reservation();
                    JSONObject item = reservations.getJSONObject(0);

                    sequence.setSequence(item.getString("SEQ"));
                    sequence.setRadiologyType(item.getString("RADTYP"));
                }
            } catch (JSONException e) {
                // If RADTYP is missing, the Reservation already holds its sequence and is passed
                // on half filled, together with this code.
                errorCode = 90002;
            } catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(sequence, errorCode);
    }
}
