/*
 * Receives the item list for DoctorAdapter. On success it replaces the adapter's list and turns an
 * empty result into error 90009; every result then reaches refresh with the final code.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Item;

// 获取列表成功后处理事项
class DoctorListCallback implements ResultCallback {

    final DoctorAdapter owner;

    DoctorListCallback(DoctorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data, int errCode) {
        if (errCode == 0) {
            owner.drugs = (List<Item>) data;

            if (owner.drugs.size() <= 0) {
                errCode = 90009;
            }
        }

        owner.refresh(errCode);
    }
}
