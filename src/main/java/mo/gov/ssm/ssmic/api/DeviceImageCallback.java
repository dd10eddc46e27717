/*
 * Parses a JSON array reply into an ArrayList of Item objects. Each item carries a medical code,
 * an image server and an image number. The list goes with the status to the wrapped callback. Only
 * status 0 with a non-null result is parsed. JSON errors become 90002 and other exceptions become
 * 10001.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Item;

class DeviceImageCallback implements ResultCallback {

    final DrugKioskApi owner;
    /**
     * Gets the list, or null, with the final status once per onResult.
     */
    final ResultCallback callback;

    DeviceImageCallback(DrugKioskApi inOwner, ResultCallback inCallback) {
        owner = inOwner;
        callback = inCallback;
    }

    @Override
    public void onResult(Object inResult, int inStatus) {

        ArrayList<Item> tItems = null;

        if ((inStatus == 0) && (inResult != null)) {

            try {

                Item tItem;
                JSONObject jResponse;

                JSONArray jGroups = new JSONArray(inResult.toString());
                // Created before the loop, so a bad element still forwards the items added before
                // it, with the error status.
                tItems = new ArrayList<>(jGroups.length());

                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    tItem = new Item();
                    // All three are read as strings and are required.
                    tItem.setMedicalCode(jResponse.getString("medicalCode"));
                    tItem.setImageServer(jResponse.getString("imageServ"));
                    tItem.setImageNumber(jResponse.getString("imageNum"));
                    tItems.add(tItem);
                }
            } catch (JSONException je) {
                inStatus = 90002;
            } catch (Exception e) {
                inStatus = 10001;
            }
        }

        callback.onResult(tItems, inStatus);
    }
}
