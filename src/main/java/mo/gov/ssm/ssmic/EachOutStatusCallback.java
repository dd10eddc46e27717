package mo.gov.ssm.ssmic;

import android.content.Intent;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Contact;

class EachOutStatusCallback implements ResultCallback {
    // Members
    final EachOUTStatusActivity activity;

    EachOutStatusCallback(EachOUTStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        Intent intent;
        Contact contact;
        // On success, the Contact's opening hours are replaced by the clicked row's and the Contact
        // is shown as source "4". adapter.refresh runs for every code, so loading also ends on
        // failure.
        if (code == 0) { //if result is success
            contact = (Contact) data;
            intent = new Intent(activity.getApplicationContext(), FullTextActivity.class);
            contact.setOpeningHours(activity.adapter.describeRange(activity.clickedPosition));
            intent.putExtra("mo.gov.ssm.ssmic.k_source", "4");
            intent.putExtra("mo.gov.ssm.ssmic.k_data", contact);
            activity.startActivity(intent);
        }
        activity.adapter.refresh(code);
    }
}
