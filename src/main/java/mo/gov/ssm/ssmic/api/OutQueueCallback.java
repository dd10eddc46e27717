/*
 * Parses a JSON array reply into an ArrayList of PatientProfile, one per entry in order, and
 * passes it with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PatientProfile;

class OutQueueCallback implements ResultCallback {
    final HospitalApi owner;
    final ResultCallback callback;

    OutQueueCallback(HospitalApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        ArrayList<PatientProfile> patientList = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray array = new JSONArray(result.toString());
                JSONObject object;
                PatientProfile patientProfile;
                // An empty array gives an empty list; a non-zero code or null result gives null.
                patientList = new ArrayList<>(array.length());

                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);

                    patientProfile = new PatientProfile();
                    // Only two fields are filled: NEWSEQ goes into the birth date and PATARRIVED
                    // into the street, the same mapping OutBookCallback uses for these keys. Both
                    // are required.
                    patientProfile.setBirthDate(object.getString("NEWSEQ"));
                    patientProfile.setStreet(object.getString("PATARRIVED"));

                    patientList.add(patientProfile);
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
