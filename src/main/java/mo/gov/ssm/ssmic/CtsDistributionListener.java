/*
 * Turns a distribution lookup reply into the next screen. On status 0 the result list goes into an
 * intent for CtsDistributionActivity, and the activity's handleResult gets the status with that
 * intent, or null on failure.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import java.util.ArrayList;

import common.net.http.client.ResultCallback;

class CtsDistributionListener implements ResultCallback {

    final CtsActivity activity;

    CtsDistributionListener(CtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, int statusCode) {
        Intent intent = null;
        if (statusCode == 0) {
            ArrayList data = (ArrayList) result;
            intent = new Intent(this.activity, CtsDistributionActivity.class);
            intent.putParcelableArrayListExtra("mo.gov.ssm.ssmic.k_data", data);
        }
        this.activity.handleResult(statusCode, intent);
    }
}
