/*
 * Keeps the intent, AuthApi, menu item and context of a login check. When the reply arrives, it
 * posts a LoginCheckTask with only the reply data; the result code is dropped, so the task decides
 * on the data alone.
 */
package mo.gov.ssm.ssmic.base;

import android.content.Context;
import android.content.Intent;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.api.AuthApi;
import mo.gov.ssm.ssmic.model.ScheduledTask;

class LoginCallback implements ResultCallback {
    final BaseListActivity owner;
    final Intent intent;
    final AuthApi authApi;
    final ScheduledTask menuItem;
    final Context context;

    LoginCallback(BaseListActivity owner, Intent intent, AuthApi authApi, ScheduledTask menuItem, Context context) {
        this.owner = owner;
        this.intent = intent;
        this.authApi = authApi;
        this.menuItem = menuItem;
        this.context = context;
    }

    @Override
    public void onResult(Object data, int code) {
        owner.postRunnable(new LoginCheckTask(this, data));
    }
}
