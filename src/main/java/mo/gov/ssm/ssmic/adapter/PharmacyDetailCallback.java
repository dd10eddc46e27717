package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import e.a.a.a.c_2;

class PharmacyDetailCallback implements c_2 {
    final ItemListAdapter owner;

    PharmacyDetailCallback(ItemListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object result, int status) {
        // The list is replaced only on success; on failure the previous items stay.
        if (status == 0) {
            owner.items = (List)result;
        }
        // Called for every status so progress is always dismissed.
        owner.refresh(status);
    }
}
