/*
 * Parses a clinic-list reply into ClinicLocation objects with name, address, phone, licence,
 * agreement, optional opening hours and optional coordinates. It then hands the list and status to
 * the wrapped callback. A non-zero status or a null result skips parsing and forwards a null list.
 * JSON failures map to 90002 and any other exception maps to 10001.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ClinicLocation;

/**
 * Parses clinics with coordinates. Unlike the full list, is24Hour is never read, so open24Hours is
 * never set here.
 */
class ClinicListGeoCallback implements ResultCallback {

    final PharmacyApi owner;
    /**
     * Receives the list, or null, and the final status once per onResult call.
     */
    final ResultCallback callback;

    ClinicListGeoCallback(PharmacyApi inOwner, ResultCallback inCallback) {
        owner = inOwner;
        callback = inCallback;
    }

    @Override
    public void onResult(Object inResult, int inStatus) {

        ArrayList<ClinicLocation> tClinics = null;

        if ((inStatus == 0) && (inResult != null)) {

            try {

                ClinicLocation tClinic;
                JSONObject jResponse;

                JSONArray jGroups = new JSONArray(inResult.toString());
                // Because the list exists before the loop, an error on the third element still
                // forwards the first two with status 90002.
                tClinics = new ArrayList<>(jGroups.length());

                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    tClinic = new ClinicLocation();
                    tClinic.setName(jResponse.getString("name"));
                    tClinic.setAddress(jResponse.getString("address"));
                    tClinic.setPhone(jResponse.getString("tel"));
                    // A missing or non-boolean withAgreement fails the reply.
                    tClinic.setLicenseNo(jResponse.getString("licNum"));
                    tClinic.setAgreement(jResponse.getBoolean("withAgreement"));
                    // A null or absent openingHour is skipped instead of failing.
                    if(!jResponse.isNull("openingHour"))tClinic.setOpeningHours(jResponse.getString("openingHour"));
                    // "lat" must be present as a key. An empty string leaves latitude unset, and
                    // "22.19" is read by getDouble as 22.19.
                    if(jResponse.getString("lat").length() > 0)tClinic.setLatitude(jResponse.getDouble("lat"));
                    // Longitude follows the same rule independently of latitude.
                    if(jResponse.getString("lng").length() > 0)tClinic.setLongitude(jResponse.getDouble("lng"));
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
