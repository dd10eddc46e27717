/*
 * Carries the result of saving readings back to SelfManageActivity. onResult turns the response
 * code into a FormSaveResultTask and queues it with the activity's postToHandler.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class RecordReadingsListener implements ResultCallback {

    final SelfManageActivity activity;

    RecordReadingsListener(SelfManageActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the response code is forwarded. The result object is not used.
     */
    @Override
    public void onResult(Object result, int responseCode) {
        this.activity.postToHandler(new FormSaveResultTask(this, responseCode));
    }
}
