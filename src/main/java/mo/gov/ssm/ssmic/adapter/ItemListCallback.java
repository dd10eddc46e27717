/*
 * Receives the patient profiles for QueueItemAdapter. A zero errCode replaces the adapter's items,
 * and any other code leaves the old list in place; refresh is called in both cases with that code.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.PatientProfile;

class ItemListCallback implements ResultCallback {

    final QueueItemAdapter owner;
    final BaseActivity activity;

    ItemListCallback(QueueItemAdapter owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int errCode) {
        if (errCode == 0) {
            owner.items = (List<PatientProfile>) data;
        }

        owner.refresh(errCode);
    }
}
