/*
 * Parses a JSON array of drug name entries returned for an ingredient into Service objects. Each
 * object holds type, medical number and name, and the list goes with the status to the wrapped
 * callback. Parsing runs only for status 0 with a non-null result. JSON errors become 90002 and
 * other exceptions become 10001.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Service;

class DrugNameByIngredientCallback implements ResultCallback {

    final DrugApi owner;
    final ResultCallback callback;

    DrugNameByIngredientCallback(DrugApi inOwner, ResultCallback inCallback) {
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
                // Allocated before the loop, so a failing element still forwards the services
                // added before it, with the error status.
                tServices = new ArrayList<>(jGroups.length());

                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    tService = new Service();
                    // A missing or non-integer type or medicalNum fails the whole reply with
                    // 90002.
                    tService.setType(jResponse.getInt("type"));
                    tService.setMedicalNum(jResponse.getInt("medicalNum"));
                    // "name" is also required, and it is read with getString.
                    tService.setName(jResponse.getString("name"));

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
