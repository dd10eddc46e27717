/*
 * Receives the seminar list. Status 0 replaces the adapter's entries, any other status keeps the
 * previous list, and refresh is called with the status in both cases.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.QueueStatus;

class SeminarListCallback implements ResultCallback {

    final SeminarAdapter adapter;

    SeminarListCallback(SeminarAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onResult(Object object, int statusCode) {
        if (statusCode == 0) {
            this.adapter.seminars = (List<QueueStatus>) object;
        }
        this.adapter.refresh(statusCode);
    }
}
