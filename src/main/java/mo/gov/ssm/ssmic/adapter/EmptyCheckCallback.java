/*
 * Stores a successful list result in the ItemListAdapter and turns an empty list into status 90009
 * before refreshing, so the host shows an error code instead of an empty list.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;

class EmptyCheckCallback implements ResultCallback {
    final ItemListAdapter owner;

    EmptyCheckCallback(ItemListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result, int status) {
        if (status == 0) {
            owner.items = (List)result;
            if (owner.items.size() <= 0) {
                status = 90009;
            }
        }
        // Failed statuses pass through unchanged.
        owner.refresh(status);
    }
}
