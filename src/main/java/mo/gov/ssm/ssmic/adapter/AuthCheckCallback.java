/*
 * Handles the reply to the blood-service status check started by PharmacyDetailLoadCallback, and
 * reaches the screen through that callback's adapter owner.
 */
package mo.gov.ssm.ssmic.adapter;

import common.net.http.client.ResultCallback;

class AuthCheckCallback implements ResultCallback {
    final PharmacyDetailLoadCallback owner;

    AuthCheckCallback(PharmacyDetailLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result, int status) {
        if (status == 0) {
            // A true result posts result code 90013 and closes the screen; false shows the loaded
            // record through refresh.
            if ((Boolean)result) {
                owner.owner.activity.postActivityResult(90013, null);
                owner.owner.activity.finish();
            } else {
                owner.owner.refresh(status);
            }
        }
        // Any failed status closes the screen as well.
        if (status != 0) {
            owner.owner.activity.finish();
        }
    }
}
