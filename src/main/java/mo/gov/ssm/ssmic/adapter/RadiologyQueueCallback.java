package mo.gov.ssm.ssmic.adapter;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Reservation;

// 获取取单情况成功后处理事项
class RadiologyQueueCallback implements ResultCallback {

    final RadiologyQueueAdapter owner;
    final BaseActivity activity;

    RadiologyQueueCallback(RadiologyQueueAdapter owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int errCode) {
        if (errCode == 0) {
            if (data == null) {
                // No reservation reports error 90012 and closes the screen.
                this.activity.handleResult(90012, null);
                this.activity.finish();
            } else {
                this.owner.queue = (Reservation) data;
                // The reservation's sequence becomes the highlighted entry in the list.
                owner.selectedItem = owner.queue.getSequence();
                owner.refresh(errCode);

                // Example: a radiology type of "A12" gives the radiQueue text followed by " (A12)".
                this.activity.setTitle(String.format("%s (%s)",
                        this.activity.getString(R.string.radiQueue),
                        owner.queue.getRadiologyType()));

                // The item list is requested only when both sequence and type are non-empty.
                if (!this.activity.isNullOrEmpty(owner.queue.getSequence())
                        && !this.activity.isNullOrEmpty(owner.queue.getRadiologyType())) {
                    try {
                        owner.api.getRadQueue(owner.queue.getRadiologyType(), new RadiologyItemsCallback(this));
                    } catch (Exception e) {
                        this.activity.showFormattedMessage(
                                this.activity.getString(R.string.errLoadData));
                    }
                }
            }
        }

        // Runs for every errCode, so a successful load refreshes twice.
        owner.refresh(errCode);
    }
}
