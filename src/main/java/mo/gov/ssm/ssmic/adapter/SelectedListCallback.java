/*
 * Receives the FilterAdapter queue list. Status 0 replaces the adapter's items, any other status
 * keeps the old list, and refresh is called with the status either way.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ContactInfo;

class SelectedListCallback implements ResultCallback {

    final FilterAdapter owner;

    SelectedListCallback(FilterAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object, int statusCode) {
        if (statusCode == 0) {
            this.owner.items = (List<ContactInfo>) object;
        }
        this.owner.refresh(statusCode);
    }
}
