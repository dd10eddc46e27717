package mo.gov.ssm.ssmic.base;

import android.content.Intent;

import mo.gov.ssm.ssmic.GovLoginActivity;

/**
 * True attaches the session token and opens the target. False with a menu item whose govLogin is
 * not 1 opens GovLoginActivity for result 12345. Otherwise the target opens without a token. A null
 * result throws.
 */
class LoginCheckTask implements Runnable {
    final LoginCallback owner;
    final Object loggedIn;

    LoginCheckTask(LoginCallback callback, Object result) {
        owner = callback;
        loggedIn = result;
    }

    @Override
    public void run() {
        if ((Boolean)loggedIn) {
            owner.intent.putExtra("mo.gov.ssm.ssmic.k_token", owner.authApi.getToken());
        } else if (!owner.menuItem.isDone()) {
            Intent intent = new Intent(owner.context, GovLoginActivity.class);
            intent.putExtra("mo.gov.ssm.ssmic.k_user_data", owner.menuItem);
            owner.owner.startActivityForResult(intent, 12345);
            return;
        }

        owner.owner.startActivity(owner.intent);
    }
}
