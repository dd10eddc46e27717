/*
 * Receives the queue ticket requested by `ItemAdapter.loadRemote`. On success it stores the ticket
 * and rebuilds the rows; it always passes the code to `refresh`.
 */
package mo.gov.ssm.ssmic.adapter;

import mo.gov.ssm.ssmic.model.QueueTicket;
import common.net.http.client.ResultCallback;

class DataLoadCallback implements ResultCallback {

    final ItemAdapter owner;
    DataLoadCallback(ItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data, int code) {
        if (code == 0) {
            owner.data = (QueueTicket) data;
            owner.rebuildItems();
        }
        // Called on failure too, so the adapter can react to the error code with its data
        // unchanged.
        owner.refresh(code);
    }
}
