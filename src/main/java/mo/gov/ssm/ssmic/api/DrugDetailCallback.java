/*
 * Parses one drug detail JSON object into a Service and forwards it with the status to the wrapped
 * callback. "type" and "medicalNum" must be integers. Every text field falls back to "--" when its
 * key is missing or null. A non-zero status or a null result forwards a null Service. JSON errors
 * map to 90002 and other exceptions map to 10001.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Service;

class DrugDetailCallback implements ResultCallback {

    final DrugApi owner;
    final ResultCallback callback;

    DrugDetailCallback(DrugApi inOwner, ResultCallback inCallback) {
        owner = inOwner;
        callback = inCallback;
    }

    @Override
    public void onResult(Object inResult, int inStatus) {

        Service tService = null;

        if ((inStatus == 0) && (inResult != null)) {

            try {

                JSONObject jResponse;
                jResponse = new JSONObject(inResult.toString());
                // The Service exists before any key is read, so a failure partway through forwards
                // a partially filled Service with status 90002.
                tService = new Service();

                tService.setType(jResponse.getInt("type"));
                tService.setMedicalNum(jResponse.getInt("medicalNum"));
                // For example, {"type":1,"medicalNum":7,"name":null} yields name "--", and every
                // other absent text field is also "--".
                tService.setName(jResponse.isNull("name") ? "--" : jResponse.getString("name"));
                tService.setForm(jResponse.isNull("form") ? "--" : jResponse.getString("form"));
                tService.setAdministration(jResponse.isNull("administration") ? "--" : jResponse.getString("administration"));
                tService.setActiveIngredient(jResponse.isNull("activeIngredient") ? "--" : jResponse.getString("activeIngredient"));
                tService.setClassification(jResponse.isNull("classification") ? "--" : jResponse.getString("classification"));
                tService.setChemicalClassification(jResponse.isNull("chemicalClassification") ? "--" : jResponse.getString("chemicalClassification"));
                tService.setManufacturer(jResponse.isNull("manufacturer") ? "--" : jResponse.getString("manufacturer"));
                tService.setCountry(jResponse.isNull("country") ? "--" : jResponse.getString("country"));
            } catch (JSONException je) {
                inStatus = 90002;
            } catch (Exception e) {
                inStatus = 10001;
            }
        }

        callback.onResult(tService, inStatus);
    }
}
