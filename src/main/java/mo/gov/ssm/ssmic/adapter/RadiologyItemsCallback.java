/*
 * Final step of the radiology load: a zero errCode stores the returned strings in the
 * RadiologyQueueAdapter behind RadiologyQueueCallback, and refresh runs for every code.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;

// 获取取单情况成功后处理事项
class RadiologyItemsCallback implements ResultCallback {

    final RadiologyQueueCallback owner;

    RadiologyItemsCallback(RadiologyQueueCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data, int errCode) {
        if (errCode == 0) {
            owner.owner.items = (List<String>) data;
        }

        owner.owner.refresh(errCode);
    }
}
