package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class CtsOpeningHourCallback implements ResultCallback {

    final CtsOpeningHourActivity activity;

    CtsOpeningHourCallback(CtsOpeningHourActivity activity) {
        this.activity = activity;
    }

    /**
     * No work is done here. The result and code are handed to OpeningHourRunnable through the
     * activity's postToHandler.
     */
    @Override
    public void onResult(Object result, int responseCode) {
        this.activity.postToHandler(new OpeningHourRunnable(this, responseCode, result));
    }

}
