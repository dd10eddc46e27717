package mo.gov.ssm.ssmic;

import android.content.Intent;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.HospitalLocation;

class EachOutStatusItemCallback implements ResultCallback {
    // Members
    final EachOUTStatusActivity activity;

    EachOutStatusItemCallback(EachOUTStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        Intent intent;
        HospitalLocation hospitalLocation;
        // On success, the location's opening hours are replaced by the clicked row's and the
        // location is shown as source "3". adapter.refresh runs for every code, including
        // failures, so loading always ends.
        if (code == 0) { // if result is success
            hospitalLocation = (HospitalLocation) data;
            intent = new Intent(activity.getApplicationContext(), FullTextActivity.class);
            hospitalLocation.setOpeningHours(activity.adapter.describeRange(activity.clickedPosition));
            intent.putExtra("mo.gov.ssm.ssmic.k_source", "3");
            intent.putExtra("mo.gov.ssm.ssmic.k_data", hospitalLocation);
            activity.startActivity(intent);
        }
        activity.adapter.refresh(code);
    }
}
