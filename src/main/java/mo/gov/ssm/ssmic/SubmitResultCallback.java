/*
 * Posts the verification reply to the activity's handler as a `LocationSubmitTask`. That task
 * reaches the activity and dialog through this object's `owner`.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class SubmitResultCallback implements ResultCallback {

    final SubmitClickListener owner;

    SubmitResultCallback(SubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data, int code) {
        owner.activity.postToHandler(new LocationSubmitTask(this, code, data));
    }
}
