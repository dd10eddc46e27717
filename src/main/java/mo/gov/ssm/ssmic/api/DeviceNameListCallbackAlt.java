package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Item;

/**
 * Parses device names into Items, with the same mapping as DeviceNameListCallback.
 */
class DeviceNameListCallbackAlt implements ResultCallback {

    final DrugKioskApi owner;
    final ResultCallback callback;

    DeviceNameListCallbackAlt(DrugKioskApi inOwner, ResultCallback inCallback) {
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
                tItems = new ArrayList<>(jGroups.length());

                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    tItem = new Item();
                    // medicalCode is stored as addressLine and name as city. A missing key fails
                    // the reply with 90002.
                    tItem.setAddressLine(jResponse.getString("medicalCode"));
                    tItem.setCity(jResponse.getString("name"));
                    tItems.add(tItem);
                }
            } catch (JSONException je) {
                inStatus = 90002;
            } catch (Exception e) {
                // Any other exception gives 10001. Items added before the failure still reach the
                // callback.
                inStatus = 10001;
            }
        }

        callback.onResult(tItems, inStatus);
    }
}
