/*
 * Second step after MedQueueCallback: a zero errCode puts the returned strings into the owning
 * QueueNameAdapter's items, and refresh runs for every code.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;

class QueueListCallback implements ResultCallback {

    final MedQueueCallback owner;

    QueueListCallback(MedQueueCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data, int errCode) {
        if (errCode == 0) {
            owner.owner.items = (List<String>) data;
        }

        owner.owner.refresh(errCode);
    }
}
