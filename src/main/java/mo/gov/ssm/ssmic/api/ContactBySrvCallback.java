/*
 * Parses a JSON array reply of contact records into a HospitalLocation with name, address, phone,
 * fax and optional email and coordinates, passing it and the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.HospitalLocation;

class ContactBySrvCallback implements ResultCallback {
    final ContactsApi owner;
    final ResultCallback callback;

    ContactBySrvCallback(ContactsApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        HospitalLocation location = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray array = new JSONArray(result.toString());
                JSONObject object;

                // Each pass replaces location with a new object, so only the last array entry
                // reaches the callback; an empty array yields null with error code 0.
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);

                    location = new HospitalLocation();
                    location.setName(object.getString("NAME"));
                    location.setAddress(object.getString("ADDRESS"));
                    location.setPhone(object.getString("TEL"));
                    location.setFax(object.getString("FAX"));

                    // EMAIL, LAT and LNG may be missing or JSON null and are then skipped; NAME,
                    // ADDRESS, TEL and FAX are required and throw when absent.
                    if (!object.isNull("EMAIL")) {
                        location.setEmail(object.getString("EMAIL"));
                    }
                    if (!object.isNull("LAT")) {
                        location.setLatitude(object.getDouble("LAT"));
                    }
                    if (!object.isNull("LNG")) {
                        location.setLongitude(object.getDouble("LNG"));
                    }
                }
            }
            catch (JSONException e) {
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        // On a parse failure the last entry created, possibly partly filled, is passed along with
        // 90002 or 10001.
        callback.onResult(location, errorCode);
    }
}
