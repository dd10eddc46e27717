/*
 * Stores a successful list result in the ItemListAdapter's items and refreshes with the status; a
 * failure keeps the previous items.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;

class PharmacyDetailCallback implements ResultCallback {
    final ItemListAdapter owner;

    PharmacyDetailCallback(ItemListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result, int status) {
        if (status == 0) {
            owner.items = (List)result;
        }
        owner.refresh(status);
    }
}
