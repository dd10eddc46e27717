package mo.gov.ssm.ssmic;

import net.client.api.callback.ResultCallback;

class HealthClubVerifyMsgCallback implements ResultCallback {
    final HealthClubVerifyActivity activity;

    HealthClubVerifyMsgCallback(HealthClubVerifyActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Object result, int code) {
        activity.postToHandler(new HealthClubVerifyResultRunnable(this, code));
    }
}
