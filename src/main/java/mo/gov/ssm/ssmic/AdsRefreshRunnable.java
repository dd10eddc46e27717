/*
 * Wraps a call to refreshAds on the given activity so the refresh can be scheduled and run later
 * as a Runnable.
 */
package mo.gov.ssm.ssmic;

class AdsRefreshRunnable implements Runnable {
    final AdsActivity activity;

    AdsRefreshRunnable(AdsActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        activity.refreshAds();
    }
}
