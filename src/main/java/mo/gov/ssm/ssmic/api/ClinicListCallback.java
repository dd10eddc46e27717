/*
 * Turns a clinic-list reply, a JSON array of objects, into an ArrayList of ClinicLocation and
 * passes it with a status to the wrapped callback. Parsing runs only when the incoming status is 0
 * and a result is present. Otherwise a null list and the incoming status are forwarded unchanged.
 * A JSONException becomes status 90002 and any other exception becomes 10001.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ClinicLocation;

class ClinicListCallback implements ResultCallback {

    final PharmacyApi owner;
    /**
     * Called exactly once per onResult, on success and on failure alike.
     */
    final ResultCallback callback;

    ClinicListCallback(PharmacyApi inOwner, ResultCallback inCallback) {
        owner = inOwner;
        callback = inCallback;
    }

    @Override
    public void onResult(Object inResult, int inStatus) {

        ArrayList<ClinicLocation> tClinics = null;

        // A null result with status 0 skips parsing, so the caller gets a null list with status 0.
        if ((inStatus == 0) && (inResult != null)) {

            try {

                ClinicLocation tClinic;
                JSONObject jResponse;

                JSONArray jGroups = new JSONArray(inResult.toString());
                // The list is created before the loop. If a later element fails, the elements
                // already added are still forwarded, together with the error status.
                tClinics = new ArrayList<>(jGroups.length());

                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    tClinic = new ClinicLocation();
                    tClinic.setName(jResponse.getString("name"));
                    tClinic.setAddress(jResponse.getString("address"));
                    tClinic.setPhone(jResponse.getString("tel"));
                    // licNum and withAgreement are required, or the reply fails with 90002.
                    tClinic.setLicenseNo(jResponse.getString("licNum"));
                    tClinic.setAgreement(jResponse.getBoolean("withAgreement"));
                    // A missing key or a JSON null leaves opening hours unset and does not fail
                    // the reply.
                    if(!jResponse.isNull("openingHour"))tClinic.setOpeningHours(jResponse.getString("openingHour"));
                    tClinics.add(tClinic);
                }
            } catch (JSONException je) {
                inStatus = 90002;
            } catch (Exception e) {
                inStatus = 10001;
            }
        }

        callback.onResult(tClinics, inStatus);
    }
}
