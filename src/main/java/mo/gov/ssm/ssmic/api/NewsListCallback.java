/*
 * Parses a JSON array of news entries into ContactRecord objects. Each record holds an id, a
 * title, a display date and a PDF link, and the list goes with the status to the wrapped callback.
 * A non-zero status or a null result forwards a null list. JSON errors become 90002 and other
 * exceptions become 10001.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ContactRecord;

class NewsListCallback implements ResultCallback {

    final NewsApi owner;
    /**
     * Called once per onResult with the list, or null, and the final status.
     */
    final ResultCallback callback;

    NewsListCallback(NewsApi inOwner, ResultCallback inCallback) {
        owner = inOwner;
        callback = inCallback;
    }

    @Override
    public void onResult(Object inResult, int inStatus) {

        ArrayList<ContactRecord> tRecords = null;

        if ((inStatus == 0) && (inResult != null)) {

            try {

                ContactRecord tRecord;
                JSONObject jResponse;

                JSONArray jGroups = new JSONArray(inResult.toString());
                // Allocated before the loop, so a failing entry still forwards the records parsed
                // before it, with the error status.
                tRecords = new ArrayList<>(jGroups.length());

                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    tRecord = new ContactRecord();
                    // All four keys are required, or the reply fails with 90002.
                    tRecord.setId(jResponse.getString("id"));
                    tRecord.setTitle(jResponse.getString("title"));
                    tRecord.setDisplayDate(jResponse.getString("displayDate"));
                    tRecord.setPdfLink(jResponse.getString("pdfLink"));
                    tRecords.add(tRecord);
                }
            } catch (JSONException je) {
                inStatus = 90002;
            } catch (Exception e) {
                inStatus = 10001;
            }
        }

        callback.onResult(tRecords, inStatus);
    }
}
