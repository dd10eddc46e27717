/*
 * Turns the policlinic search reply, a JSON array of clinic records, into Appointment objects and
 * passes them with the result code to the caller's callback. Parsing runs only when the incoming
 * code is 0 and the body is not null; otherwise null goes on with the code unchanged.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Appointment;

class PoliclinicCallback implements ResultCallback {
    final PrivateMedicalApi api;
    final ResultCallback callback;

    PoliclinicCallback(PrivateMedicalApi medicalApi, ResultCallback resultCallback) {
        api = medicalApi;
        callback = resultCallback;
    }

    @Override
    public void onResult(Object result, int code) {
        ArrayList<Appointment> records = null;

        // Any failure sets the code: 90002 for a JSON problem such as a missing licenseNo, name,
        // address, tel, openTime or inhts, and 10001 for anything else. The list parsed so far
        // goes with that code, or null if the array itself failed.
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
                    // Only the exact string "1" counts as in the scheme. Checked-in is always true
                    // here.
                    e.setInHts(item.getString("inhts").equals("1"));
                    e.setCheckedIn(true);

                    // LAT and LNG are optional: a missing or JSON null value leaves the coordinate
                    // unset instead of failing the record.
                    if (!item.isNull("LAT")) {
                        e.setLatitude(item.getDouble("LAT"));
                    }

                    if (!item.isNull("LNG")) {
                        e.setLongitude(item.getDouble("LNG"));
                    }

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
