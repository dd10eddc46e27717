/*
 * Ignores the result object and passes only the response code to a PregnancySaveResultTask. That
 * task is posted through the activity's handler to apply the save outcome.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class PregnancyGlycosuriaCallback implements ResultCallback {

    final PregnancyGlycosuriaActivity activity;

    PregnancyGlycosuriaCallback(PregnancyGlycosuriaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, int responseCode) {
        this.activity.postToHandler(new PregnancySaveResultTask(this, responseCode));
    }
}
