/*
 * Parses a JSON array of ingredients into Service objects, each holding a type and a name, and
 * hands the list and status to the wrapped callback. Only status 0 with a non-null result is
 * parsed. JSON errors map to 90002 and other exceptions map to 10001.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Service;

class IngredientListCallback implements ResultCallback {

    final DrugApi owner;
    final ResultCallback callback;

    IngredientListCallback(DrugApi inOwner, ResultCallback inCallback) {
        owner = inOwner;
        callback = inCallback;
    }

    @Override
    public void onResult(Object inResult, int inStatus) {

        ArrayList<Service> tServices = null;

        if ((inStatus == 0) && (inResult != null)) {

            try {

                Service tService;
                JSONObject jResponse;

                JSONArray jGroups = new JSONArray(inResult.toString());
                // Created before the loop, so entries parsed before a failing one are still
                // forwarded, with the error status.
                tServices = new ArrayList<>(jGroups.length());

                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    tService = new Service();
                    tService.setType(jResponse.getInt("type"));
                    // The ingredient text is stored as the Service name, and no medical number is
                    // set on these entries.
                    tService.setName(jResponse.getString("activeIngredient"));

                    tServices.add(tService);
                }

            } catch (JSONException je) {
                inStatus = 90002;
            } catch (Exception e) {
                inStatus = 10001;
            }
        }

        callback.onResult(tServices, inStatus);
    }
}
