/*
 * Handles the queue ticket lookup for FullTextActivity. On success it builds an intent that opens
 * EmrActivity with the ticket and the activity's erStatusId, and in every case it passes the code
 * and the intent to handleResult.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.QueueTicket;

class FullTextEmrCallback implements ResultCallback {
    // Members
    final FullTextActivity activity;

    FullTextEmrCallback(FullTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        Intent intent = null;
        // A success with no ticket becomes code 90007 and closes this activity, so code 0 with
        // null data reaches handleResult as (90007, null). Any other failure code passes through
        // unchanged with a null intent.
        if (code == 0) { // If result is success
            if (data == null) {
                code = 90007;
                activity.finish();
            } else {
                QueueTicket queueTicket = (QueueTicket) data;
                intent = new Intent(activity, EmrActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_data", queueTicket);
                intent.putExtra("mo.gov.ssm.ssmic.k_emr_ficha", activity.erStatusId);
            }
        }
        activity.handleResult(code, intent);
    }
}
