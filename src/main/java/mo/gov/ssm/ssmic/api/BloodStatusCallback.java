/*
 * Turns a JSON object reply into a CycleSummary holding a date plus a stock count and a status
 * code for each of A, B, AB and O, then hands it to the wrapped callback with the error code.
 * Parsing runs only when the incoming error code is 0 and the result is non-null; otherwise null
 * goes through with the original code.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.CycleSummary;

class BloodStatusCallback implements ResultCallback {
    final CtsApi owner;
    final ResultCallback callback;

    BloodStatusCallback(CtsApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        CycleSummary summary = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONObject object = new JSONObject(result.toString());

                summary = new CycleSummary();
                summary.setDate(object.getString("date"));
                summary.setStockA(object.getInt("A"));
                summary.setStockB(object.getInt("B"));
                summary.setStockAB(object.getInt("AB"));
                summary.setStockO(object.getInt("O"));
                summary.setStatusA(object.getInt("AStatus"));
                summary.setStatusB(object.getInt("BStatus"));
                summary.setStatusAB(object.getInt("ABStatus"));
                summary.setStatusO(object.getInt("OStatus"));
            }
            catch (JSONException e) {
                // Every field is required, and summary already exists when a missing key or
                // non-number throws, so the caller gets a partly filled object with 90002 and must
                // check the error code before use.
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(summary, errorCode);
    }
}
