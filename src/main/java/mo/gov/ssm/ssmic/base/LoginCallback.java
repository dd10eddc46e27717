package mo.gov.ssm.ssmic.base;

import android.content.Context;
import android.content.Intent;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.api.AuthApi;
import mo.gov.ssm.ssmic.model.ScheduledTask;

/**
 * Ignores the code and passes only the data to LoginCheckTask, which casts it to Boolean.
 */
class LoginCallback implements ResultCallback {
    final BaseListActivity owner;
    final Intent intent;
    final AuthApi session;
    final ScheduledTask user;
    final Context context;

    LoginCallback(BaseListActivity owner, Intent intent, AuthApi session, ScheduledTask user, Context context) {
        this.owner = owner;
        this.intent = intent;
        this.session = session;
        this.user = user;
        this.context = context;
    }

    @Override
    public void onResult(Object data, int code) {
        owner.postRunnable(new LoginCheckTask(this, data));
    }
}
