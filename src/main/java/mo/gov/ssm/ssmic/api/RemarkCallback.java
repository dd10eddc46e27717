/*
 * Extracts the REMARK value from the first entry of the response array and passes it to the
 * caller.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;

import common.net.http.client.ResultCallback;

class RemarkCallback implements ResultCallback {
    final RemarkApi remarkApi;
    final ResultCallback callback;

    /**
     * Create RemarkCallback instance
     *
     * @param remarkApi RemarkApi object
     * @param callback Result callback
     */
    RemarkCallback(RemarkApi remarkApi, ResultCallback callback) {
        this.remarkApi = remarkApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        // Defaults to the empty string rather than null, so a failure, a null body or an empty
        // array all give an empty remark.
        String remark = "";

        if (errorCode == 0 && result != null) {
            try {
                JSONArray remarks = new JSONArray(result.toString());
                if (remarks.length() > 0) {
                    remark = remarks.getJSONObject(0).getString("REMARK");
                }
            } catch (JSONException e) {
                // A missing REMARK key lands here; the remark stays empty and this code is
                // reported.
                errorCode = 90002;
            } catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(remark, errorCode);
    }
}
