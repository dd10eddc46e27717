/*
 * Parses the professionals search reply, a JSON array of practitioner records, into Appointment
 * objects for the caller's callback. It runs only when the incoming code is 0 and the body is not
 * null; otherwise it forwards null with the code unchanged. The checked-in value comes from
 * getProfessionals, which derives it from the type code just before it builds this callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Appointment;

/**
 * Parses like PoliclinicCallback, and also adds the HTS year and a checked-in value taken
 * from the API object.
 */
class ProfessionalCallback implements ResultCallback {
    final PrivateMedicalApi api;
    final ResultCallback callback;
    // The API's flag as its request set it when this callback was made, whatever a later request
    // sets.
    final Boolean checkedIn;

    ProfessionalCallback(PrivateMedicalApi medicalApi, ResultCallback resultCallback) {
        api = medicalApi;
        callback = resultCallback;
        checkedIn = medicalApi.professionalFlag;
    }

    @Override
    public void onResult(Object result, int code) {
        ArrayList<Appointment> records = null;

        // Each of licenseNo, name, address, tel, openTime, inhts and htsYear must be present. One
        // missing field fails the whole reply with 90002, and other exceptions give 10001. The
        // records parsed before the failure still go to the caller, or null goes if the array
        // itself did not parse.
        if (code == 0 && result != null) {
            try {
                JSONArray items = new JSONArray(result.toString());
                records = new ArrayList<>(items.length());

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);

                    Appointment e = new Appointment();
                    e.setLicenseNo(item.getString("licenseNo"));
                    e.setName(item.getString("name"));
                    e.setAddress(item.getString("address"));
                    e.setPhone(item.getString("tel"));
                    e.setOpeningHours(item.getString("openTime"));
                    e.setInHts(item.getString("inhts").equals("1"));
                    e.setCheckedIn(checkedIn);

                    if (!item.isNull("LAT")) {
                        e.setLatitude(item.getDouble("LAT"));
                    }

                    if (!item.isNull("LNG")) {
                        e.setLongitude(item.getDouble("LNG"));
                    }

                    e.setHtsYear(item.getString("htsYear"));
                    records.add(e);
                }
            } catch (JSONException ex) {
                code = 90002;
            } catch (Exception ex) {
                code = 10001;
            }
        }

        callback.onResult(records, code);
    }
}
