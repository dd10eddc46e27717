/*
 * Parses a JSON array reply into an ArrayList of SampleBatch, each holding an int weekday and nine
 * doubles from its avgs array, and passes the list with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.SampleBatch;

class WeekdayAverageCallback implements ResultCallback {
    final CtsApi owner;
    final ResultCallback callback;

    WeekdayAverageCallback(CtsApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        ArrayList<SampleBatch> batchList = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray array = new JSONArray(result.toString());
                JSONObject object;
                batchList = new ArrayList<>(array.length());

                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);

                    SampleBatch batch = new SampleBatch();
                    batch.setWeekDay(object.getInt("weekDay"));

                    JSONArray averages = object.getJSONArray("avgs");

                    // Exactly nine averages are accepted; eight or ten throw here and are reported
                    // like any JSON error, as 90002.
                    if (averages.length() != 9) {
                        throw new JSONException("Average list length incorrect!");
                    }

                    for (int j = 0; j < averages.length(); j++) {
                        // Sample index j runs from 0 to 8, in the order of the avgs array.
                        batch.setSample(j, averages.getDouble(j));
                    }

                    batchList.add(batch);
                }
            }
            catch (JSONException e) {
                // The batch failing the check is not added, but batches from earlier entries stay
                // in the list passed on.
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(batchList, errorCode);
    }
}
