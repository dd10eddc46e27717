/*
 * Reads the first entry of a JSON array reply into a Flags object with two booleans and passes it
 * with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Flags;

class MedicineQueueStatusCallback implements ResultCallback {
    final HospitalApi owner;
    final ResultCallback callback;

    MedicineQueueStatusCallback(HospitalApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        Flags flags = null;

        if (errorCode == 0 && result != null) {
            try {
                // Only the first entry of the array is used
                JSONArray array = new JSONArray(result.toString());

                // An empty array leaves flags null while the error code stays 0, so callers must
                // handle null even on success.
                if (array.length() > 0) {
                    JSONObject object = array.getJSONObject(0);

                    flags = new Flags();
                    // Only the exact string "1" counts as true; "0", "" or "true" give false, and
                    // a missing key throws.
                    flags.setReady(object.getString("CANTAKE").equals("1"));
                    flags.setCollected(object.getString("TAKED").equals("1"));
                }
            }
            catch (JSONException e) {
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(flags, errorCode);
    }
}
