package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.QueueStatus;

/**
 * Education list callback
 */
class EducationCallback implements ResultCallback {

    final EducationApi educationApi;
    final ResultCallback callback;

    EducationCallback(EducationApi educationApi, ResultCallback callback) {
        this.educationApi = educationApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        // Null on failure. A partly built list is still passed on when parsing fails midway.
        ArrayList<QueueStatus> allQueues = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray clinics = new JSONArray(result.toString());

                // Flat list: each year/month group row is marked as a header and followed by its
                // education rows, which are marked as seminars.
                allQueues = new ArrayList<>();
                for (int clinicIndex = 0; clinicIndex < clinics.length(); clinicIndex++) {
                    JSONObject clinic = clinics.getJSONObject(clinicIndex);

                    QueueStatus clinicStatus = new QueueStatus();
                    clinicStatus.setYear(clinic.getString("year"));
                    clinicStatus.setMonth(clinic.getString("month"));
                    clinicStatus.setHeader();
                    allQueues.add(clinicStatus);

                    JSONArray queues = clinic.getJSONArray("educations");
                    for (int queueIndex = 0; queueIndex < queues.length(); queueIndex++) {
                        JSONObject queue = queues.getJSONObject(queueIndex);
                        QueueStatus status = new QueueStatus();

                        status.setName(queue.getString("name"));
                        status.setAddress(queue.getString("address"));
                        status.setDate(queue.getString("cnsDate"));
                        status.setTimeDescription(queue.getString("timeDesc"));
                        // A non-numeric quota throws and gives 90002.
                        status.setQuota(queue.getInt("quota"));
                        status.setSeminar();

                        allQueues.add(status);
                    }
                }
            } catch (JSONException e) {
                // JSON errors map to 90002 and other exceptions to 10001.
                errorCode = 90002;
            } catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(allQueues, errorCode);
    }
}
