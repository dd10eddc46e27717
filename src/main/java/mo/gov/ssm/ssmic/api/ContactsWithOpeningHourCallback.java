/*
 * Parses a JSON array reply into an ArrayList of HospitalLocation holding only name, address and
 * opening hours for each entry, and passes it with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.HospitalLocation;

class ContactsWithOpeningHourCallback implements ResultCallback {
    final ContactsApi owner;
    final ResultCallback callback;

    ContactsWithOpeningHourCallback(ContactsApi owner, ResultCallback callback) {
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
                // An empty array yields an empty list; a non-zero error code or null result leaves
                // the list null.
                contactList = new ArrayList<>(array.length());

                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);

                    HospitalLocation location = new HospitalLocation();
                    location.setName(object.getString("NAME"));
                    location.setAddress(object.getString("ADDRESS"));
                    // All three keys are required; a missing one throws JSONException, the error
                    // code becomes 90002 and the list keeps only the entries completed before it.
                    location.setOpeningHours(object.getString("OPENINGHOUR"));

                    contactList.add(location);
                }
            }
            catch (JSONException e) {
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(contactList, errorCode);
    }
}
