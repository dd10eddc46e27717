/*
 * Receives the category list loaded for ViewAllRepliesCriteriaActivity and hands its data and
 * result code to CriteriaSpinnerRunnable through the activity's handler, which then fills the
 * category spinner.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class CriteriaCategoryCallback implements ResultCallback {
    // Members
    final ViewAllRepliesCriteriaActivity activity;

    CriteriaCategoryCallback(ViewAllRepliesCriteriaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        activity.postToHandler(new CriteriaSpinnerRunnable(this, code, data));
    }
}
