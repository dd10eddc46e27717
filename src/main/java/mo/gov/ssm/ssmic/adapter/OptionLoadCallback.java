/*
 * Receives localized option strings for `WaitingQueueAdapter`. The data is stored only on success,
 * and `refresh` is always called with the code.
 */
package mo.gov.ssm.ssmic.adapter;

import mo.gov.ssm.ssmic.model.LocalizedStrings;
import common.net.http.client.ResultCallback;

class OptionLoadCallback implements ResultCallback {

    final WaitingQueueAdapter owner;

    OptionLoadCallback(WaitingQueueAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data, int code) {
        if (code == 0) {
            // On failure the previous data is kept.
            owner.data = (LocalizedStrings) data;
        }
        owner.refresh(code);
    }
}
