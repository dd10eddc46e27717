package mo.gov.ssm.ssmic.api;

import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.CycleSummary;

/**
 * Parses one object into a CycleSummary: a date plus two integers for each of A, B, AB and O.
 */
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

                // All nine keys are required. If one is missing, the partly set summary is
                // forwarded with 90002, so check the code first.
                summary = new CycleSummary();
                summary.setLabel(object.getString("date"));
                summary.setLength(object.getInt("A"));
                summary.setStart(object.getInt("B"));
                summary.setEnd(object.getInt("AB"));
                summary.setMinDays(object.getInt("O"));
                summary.setMaxDays(object.getInt("AStatus"));
                summary.setAverageDays(object.getInt("BStatus"));
                summary.setCount(object.getInt("ABStatus"));
                summary.setTotal(object.getInt("OStatus"));
            }
            catch (JSONException e) {
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(summary, errorCode);
    }
}
