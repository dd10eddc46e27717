/*
 * Loads a ScreeningResult into BloodDrawStatusAdapter and decides whether its screen stays open. A
 * null result posts 90010 and finishes the screen. A failed status refreshes and then finishes. A
 * result whose isChcsj is false is shown through refresh, and a true one hands the decision to
 * AuthCheckCallback.
 */
package mo.gov.ssm.ssmic.adapter;


import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.model.ScreeningResult;

class PharmacyDetailLoadCallback implements ResultCallback {
    final BloodDrawStatusAdapter owner;

    PharmacyDetailLoadCallback(BloodDrawStatusAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result, int status) {
        if (status == 0) {
            owner.queueStatus = (ScreeningResult)result;
            if (owner.queueStatus != null) {
                // These records are shown only after checking that the blood-draw service has not
                // ended, and that check's callback decides whether the screen stays open.
                if (owner.queueStatus.isChcsj()) {
                    try {
                        owner.api.getBloodServiceStatus(new AuthCheckCallback(this));
                        return;
                    } catch (Exception ex) {
                        // If starting the check throws, a load-error message is shown and the
                        // screen stays open.
                        owner.activity.showMessage(owner.activity.getString(R.string.errLoadData));
                        return;
                    }
                } else {
                    owner.refresh(status);
                    return;
                }
            } else {
                owner.activity.postActivityResult(90010, null);
            }
        } else {
            owner.refresh(status);
        }
        // Reached only for a null result or a failed status, because every other path returns
        // early.
        owner.activity.finish();
    }
}
