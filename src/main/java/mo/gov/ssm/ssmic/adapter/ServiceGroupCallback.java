/*
 * First step of the EmrAdapter load. On status 0 it stores the groups and requests all records,
 * handing off to SeminarGroupCallback; another status refreshes at once.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.model.RecordBundle;

class ServiceGroupCallback implements ResultCallback {

    final EmrAdapter owner;

    ServiceGroupCallback(EmrAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object, int statusCode) {
        if (statusCode == 0) {
            this.owner.sourceGroups = (List<RecordBundle>) object;
            // If the second request cannot be started, an error message is shown and no refresh
            // follows.
            try {
                this.owner.loader.getAllSummary(new SeminarGroupCallback(this));
            } catch (Exception e) {
                this.owner.activity
                        .showMessage(this.owner.activity.getString(R.string.errLoadData));
            }
        } else {
            this.owner.refresh(statusCode);
        }
    }
}
