/*
 * Parses a JSON array reply into an ArrayList of Clinic menu entries, one per array item in order,
 * and passes it with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Clinic;

class MenuItemsCallback implements ResultCallback {
    final MenuApi owner;
    final ResultCallback callback;

    MenuItemsCallback(MenuApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        ArrayList<Clinic> clinicList = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray array = new JSONArray(result.toString());
                JSONObject object;
                clinicList = new ArrayList<>(array.length());

                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);

                    Clinic clinic = new Clinic();
                    // ICON, LINK and LINKCAT are optional: a missing key or JSON null leaves that
                    // Clinic field unset.
                    if (!object.isNull("ICON")) {
                        clinic.setIcon(object.getString("ICON"));
                    }
                    // NAME and GOVLOGIN are required; GOVLOGIN must be readable as an int, so a
                    // non-numeric value throws and sets 90002.
                    clinic.setTitle(object.getString("NAME"));
                    if (!object.isNull("LINK")) {
                        clinic.setLink(object.getString("LINK"));
                    }
                    if (!object.isNull("LINKCAT")) {
                        clinic.setLinkCategory(object.getString("LINKCAT"));
                    }
                    clinic.setGovLogin(object.getInt("GOVLOGIN"));

                    clinicList.add(clinic);
                }
            }
            catch (JSONException e) {
                // The list still reaches the callback in that case, holding the items parsed
                // before the failure.
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(clinicList, errorCode);
    }
}
