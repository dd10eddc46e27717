/*
 * Shows one item in the activity's web view. prepareView always runs first, and only if the
 * activity has not finished by then does it set the title and load the item's link.
 */
package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.model.Clinic;

class AdsShowRunnable implements Runnable {
    final AdsActivity activity;
    final Clinic ads;

    AdsShowRunnable(AdsActivity _activity, Clinic _ads) {
        activity = _activity;
        ads = _ads;
    }

    @Override
    public void run() {
        activity.prepareView();
        if (activity.finished == false) {
            activity.setTitle(ads.getTitle());
            activity.webView.loadUrl(ads.getLink());
        }
    }
}
