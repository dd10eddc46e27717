/*
 * Turns the education list response into one flat list of QueueStatus rows for the caller. The
 * body is a JSON array of groups, and each group holds a year, a month and an educations array.
 * Each group becomes a header row, followed by one seminar row per education, so the list can be
 * shown directly in order. JSON parse failures become error code 90002 and any other exception
 * becomes 10001.
 */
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
        // Stays null when the request failed, the body was null, or the body was not a JSON array.
        ArrayList<QueueStatus> rows = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONArray groups = new JSONArray(result.toString());

                // Flat list: each year/month group row is marked as a header and followed by its
                // education rows, which are marked as seminars.
                rows = new ArrayList<>();
                // Example: two groups holding three educations and one education give six rows: a
                // header, three seminars, a header and one seminar.
                for (int groupIndex = 0; groupIndex < groups.length(); groupIndex++) {
                    JSONObject group = groups.getJSONObject(groupIndex);

                    QueueStatus groupRow = new QueueStatus();
                    groupRow.setYear(group.getString("year"));
                    groupRow.setMonth(group.getString("month"));
                    groupRow.setHeader();
                    rows.add(groupRow);

                    JSONArray educations = group.getJSONArray("educations");
                    for (int educationIndex = 0; educationIndex < educations.length(); educationIndex++) {
                        JSONObject education = educations.getJSONObject(educationIndex);
                        QueueStatus educationRow = new QueueStatus();

                        educationRow.setName(education.getString("name"));
                        educationRow.setAddress(education.getString("address"));
                        educationRow.setDate(education.getString("cnsDate"));
                        educationRow.setTimeDescription(education.getString("timeDesc"));
                        // A non-numeric quota throws and gives 90002.
                        educationRow.setQuota(education.getInt("quota"));
                        educationRow.setSeminar();

                        rows.add(educationRow);
                    }
                }
            } catch (JSONException e) {
                // Rows added before the failure stay in the list, so the caller can receive a
                // partial list together with this code.
                errorCode = 90002;
            } catch (Exception e) {
                errorCode = 10001;
            }
        }

        // Reached on every path, so the caller is answered exactly once, whether the parse
        // succeeded or failed.
        callback.onResult(rows, errorCode);
    }
}
