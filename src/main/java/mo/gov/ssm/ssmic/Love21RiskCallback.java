/*
 * Receives the risk-list reply and posts it, wrapped with its code and data in a
 * `BannerListRunnable`, through the activity's `postRunnable`. Handling happens there, not in this
 * callback.
 */
package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.base.BaseListActivity;
import common.net.http.client.ResultCallback;

class Love21RiskCallback implements ResultCallback {

    final Love21RiskActivity activity;
    final BaseListActivity baseActivity;

    Love21RiskCallback(Love21RiskActivity activity, BaseListActivity baseActivity) {
        this.activity = activity;
        this.baseActivity = baseActivity;
    }

    @Override
    public void onResult(Object data, int code) {
        activity.postRunnable(new BannerListRunnable(this, code, data));
    }
}
