/*
 * Keeps the summary text only on status 0, but marks summaryReady in every case so the header can
 * hide an empty remark. It then refreshes with this call's status.
 */
package mo.gov.ssm.ssmic.adapter;

import common.net.http.client.ResultCallback;

class NgoSummaryCallback implements ResultCallback {

    final NgoLoadCallback owner;

    NgoSummaryCallback(NgoLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object, int statusCode) {
        if (statusCode == 0) {
            this.owner.owner.summary = (String) object;
        }

        this.owner.owner.summaryReady = true;

        this.owner.owner.refresh(statusCode);
    }
}
