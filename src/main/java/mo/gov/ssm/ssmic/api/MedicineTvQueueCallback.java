/*
 * Collects the SEQ string of every entry in a JSON array reply into an ArrayList, in reply order,
 * and passes it with the error code to the wrapped callback; a non-zero code or null result passes
 * null.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;

class MedicineTvQueueCallback implements ResultCallback {
    final HospitalApi owner;
    final ResultCallback callback;

    MedicineTvQueueCallback(HospitalApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        ArrayList<String> patientList = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray array = new JSONArray(result.toString());
                JSONObject object;
                patientList = new ArrayList<>(array.length());

                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);

                    // Each entry must hold SEQ; one missing ends the loop with 90002 and the list
                    // keeps the earlier values.
                    patientList.add(object.getString("SEQ"));
                }
            }
            catch (JSONException e) {
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(patientList, errorCode);
    }
}
