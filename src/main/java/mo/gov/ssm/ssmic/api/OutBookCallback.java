/*
 * Builds a single PatientProfile from the first entry of a JSON array reply and passes it with the
 * error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PatientProfile;

class OutBookCallback implements ResultCallback {
    final HospitalApi owner;
    final ResultCallback callback;

    OutBookCallback(HospitalApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        PatientProfile patientProfile = null;

        if (errorCode == 0 && result != null) {
            try {
                // Only the first entry of the array is used
                JSONArray array = new JSONArray(result.toString());

                // An empty array passes null with error code 0; entries after the first are
                // ignored.
                if (array.length() > 0) {
                    JSONObject object = array.getJSONObject(0);

                    patientProfile = new PatientProfile();
                    // Each of the ten keys is required and copied as text into the field set on
                    // its line, so the key-to-field mapping is fixed here, for example SRV fills
                    // the surname and CNSSEGMENT the remarks; a missing key throws after the
                    // profile is created, leaving it partly filled and passed on with 90002.
                    patientProfile.setSurname(object.getString("SRV"));
                    patientProfile.setGivenName(object.getString("STF"));
                    patientProfile.setBirthDate(object.getString("NEWSEQ"));
                    patientProfile.setPhone(object.getString("STFNAMEC"));
                    patientProfile.setEmail(object.getString("STFNAMEP"));
                    patientProfile.setVillage(object.getString("SRVNAMC"));
                    patientProfile.setDistrict(object.getString("SRVNAMP"));
                    patientProfile.setStreet(object.getString("PATARRIVED"));
                    patientProfile.setRegion(object.getString("SUBSRV"));
                    patientProfile.setRemarks(object.getString("CNSSEGMENT"));
                }
            }
            catch (JSONException e) {
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(patientProfile, errorCode);
    }
}
