/*
 * The BaseListActivity form of ActivityListCallback. It holds a menu request's options and, on
 * reply, posts a ListActivityListTask through the owner's postRunnable. It has no useWvp, so the
 * result screen gets none.
 */
package mo.gov.ssm.ssmic.base;

import android.content.Context;

import common.net.http.client.ResultCallback;

class ListActivityCallback implements ResultCallback {
    final BaseListActivity owner;
    final Context context;
    final String category;
    final int theme;
    final int buttonRes;
    final Class targetClass;

    ListActivityCallback(BaseListActivity owner, Context context, String category, int theme, int buttonRes, Class targetClass) {
        this.owner = owner;
        this.context = context;
        this.category = category;
        this.theme = theme;
        this.buttonRes = buttonRes;
        this.targetClass = targetClass;
    }

    @Override
    public void onResult(Object data, int code) {
        owner.postRunnable(new ListActivityListTask(this, code, data));
    }
}
