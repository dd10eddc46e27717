package mo.gov.ssm.ssmic.adapter;

import android.widget.TextView;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Flags;

// 获取服用药查询的取单情况成功后处理事项
class MedQueueCallback implements ResultCallback {

    final QueueNameAdapter owner;
    final BaseActivity activity;

    MedQueueCallback(QueueNameAdapter owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * On success this sets the header from the flags, refreshes, then requests the TV queue list.
     * A non-zero errCode only refreshes, without the second request.
     */
    @Override
    public void onResult(Object data, int errCode) {
        if (errCode == 0) {
            if (data == null) {
                // No status data reports error 90008 and closes the screen.
                this.activity.handleResult(90008, null);
                this.activity.finish();
                return;
            } else {
                Flags flags = (Flags) data;
                String header;

                // Ready and collected gives medQueueTaked, and ready alone gives medQueueCanTake.
                // Otherwise it gives medQueueNeedWait.
                if (flags.isReady()) {
                    if (flags.isCollected()) {
                        header = this.activity.getString(R.string.medQueueTaked);
                    } else {
                        header = this.activity.getString(R.string.medQueueCanTake);
                    }
                } else {
                    header = this.activity.getString(R.string.medQueueNeedWait);
                }

                TextView view = (TextView) this.activity.findViewById(R.id.header);
                view.setText(header);
            }

            owner.refresh(errCode);

            try {
                owner.api.getMedicineTvQueue(new QueueListCallback(this));
            } catch (Exception e) {
                // Only an exception while starting the request lands here.
                this.activity.showFormattedMessage(this.activity.getString(R.string.errLoadData));
            }
        } else {
            // On failure, refresh dismisses the progress and shows the error code.
            owner.refresh(errCode);
        }
    }
}
