/*
 * Receives the queue-status reply for a QueueAdapter and stores the result only when resultCode is
 * 0.
 */
package mo.gov.ssm.ssmic.adapter;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.LocalizedStrings;

class QueueLoadCallback implements ResultCallback {
    final QueueAdapter owner;

    QueueLoadCallback(QueueAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object, int resultCode) {
        // The adapter is refreshed with the code even on failure, and any earlier data is kept.
        if(resultCode == 0) {
            owner.data = (LocalizedStrings) object;
        }

        owner.refresh(resultCode);
    }
}
