/*
 * Turns a reply into a full-text screen. On status 0 the result's string form and source value "7"
 * go into an intent for FullTextActivity, and handleResult gets the status with that intent, or
 * null on failure.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import common.net.http.client.ResultCallback;

class CtsFullTextListener implements ResultCallback {

    final CtsActivity activity;

    CtsFullTextListener(CtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, int statusCode) {
        Intent intent = null;
        if (statusCode == 0) {
            intent = new Intent(this.activity, FullTextActivity.class);
            intent.putExtra("mo.gov.ssm.ssmic.k_source", "7");
            intent.putExtra("mo.gov.ssm.ssmic.k_data", result.toString());
        }
        this.activity.handleResult(statusCode, intent);
    }
}
