/*
 * Handles the first step of the second-type load for OrgAdapter. On status 0 it stores the entries
 * and requests the "ngosummary" remark, leaving the refresh to NgoSummaryCallback; any other
 * status refreshes at once with that status.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.model.Record;

class NgoLoadCallback implements ResultCallback {

    final OrgAdapter owner;

    NgoLoadCallback(OrgAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object, int statusCode) {
        if (statusCode == 0) {
            this.owner.entries = (List<Record>) object;
            // If the remark request cannot be started, an error message is shown and no refresh
            // follows.
            try {
                this.owner.summaryLoader.getRemark("ngosummary", new NgoSummaryCallback(this));
            } catch (Exception e) {
                this.owner.activity
                        .showMessage(this.owner.activity.getString(R.string.errLoadData));
            }
        } else {
            this.owner.refresh(statusCode);
        }
    }

}
