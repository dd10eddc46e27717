/*
 * Stores the night pharmacy list and inserts a header row at index 0, whose text depends on
 * whether the list came back empty.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.model.ClinicLocation;
import mo.gov.ssm.ssmic.model.MapLocation;

class HeaderInsertCallback implements ResultCallback {
    final ItemListAdapter owner;

    HeaderInsertCallback(ItemListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result, int status) {
        if (status == 0) {
            owner.items = (List)result;
            // The header is a ClinicLocation because view mode 7 casts every row, row 0 included,
            // to that type.
            MapLocation headerItem = new ClinicLocation();
            if (owner.items.size() == 0) {
                headerItem.setName(String.format("%s ", owner.getActivity().getText(R.string.suspendNightPharmacy)));
            } else {
                headerItem.setName(String.format("%s ", owner.getActivity().getText(R.string.nightPharmacyHeader)));
            }
            // Inserting at 0 needs a list that supports add, and it shifts every real entry down
            // by one position.
            owner.items.add(0, headerItem);
        }
        // A failed status leaves items unchanged and adds no header.
        owner.refresh(status);
    }
}
