/*
 * Parses a JSON array reply into an ArrayList of HospitalLocation, one per entry in array order,
 * and passes it with the error code to the wrapped callback. The list exists only when the error
 * code is 0 and the result is non-null; otherwise null is passed with the incoming code.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.HospitalLocation;

class ContactsCallback implements ResultCallback {
    final ContactsApi owner;
    final ResultCallback callback;

    ContactsCallback(ContactsApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        ArrayList<HospitalLocation> contactList = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray array = new JSONArray(result.toString());
                JSONObject object;
                // Sized to the array length; an empty array gives an empty list, not null.
                contactList = new ArrayList<>(array.length());

                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);

                    HospitalLocation location = new HospitalLocation();
                    location.setName(object.getString("NAME"));
                    location.setAddress(object.getString("ADDRESS"));
                    location.setPhone(object.getString("TEL"));
                    location.setFax(object.getString("FAX"));

                    // For these optional fields a missing key or JSON null leaves the setter
                    // uncalled, while NAME, ADDRESS, TEL and FAX must exist or parsing stops.
                    if (!object.isNull("EMAIL")) {
                        location.setEmail(object.getString("EMAIL"));
                    }
                    if (!object.isNull("LAT")) {
                        location.setLatitude(object.getDouble("LAT"));
                    }
                    if (!object.isNull("LNG")) {
                        location.setLongitude(object.getDouble("LNG"));
                    }

                    contactList.add(location);
                }
            }
            catch (JSONException e) {
                // Entries added before the failure stay in the list passed on, so callers check
                // the error code first.
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(contactList, errorCode);
    }
}
