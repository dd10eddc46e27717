/*
 * Stores a successful list result in the adapter, like the empty check does. An empty list also
 * finishes the host activity, and refresh then runs with status 90009.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;

class FinishOnEmptyCallback implements ResultCallback {
    final ItemListAdapter owner;

    FinishOnEmptyCallback(ItemListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result, int status) {
        if (status == 0) {
            owner.items = (List)result;
            if (owner.items.size() == 0) {
                owner.getActivity().finish();
                status = 90009;
            }
        }
        // Failed statuses reach refresh unchanged, and the screen stays open.
        owner.refresh(status);
    }
}
