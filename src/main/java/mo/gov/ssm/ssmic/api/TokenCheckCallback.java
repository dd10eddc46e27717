package mo.gov.ssm.ssmic.api;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Token existence check callback
 * This callback will make another API request to fetch user profile,
 * only if the user is authenticated.
 */
class TokenCheckCallback implements ResultCallback {
    final AuthApi authApi;
    final ResultCallback callback;

    /**
     * Create TokenCheckCallback instance
     * @param authApi AuthApi object instance
     * @param callback Result callback
     */
    TokenCheckCallback(AuthApi authApi, ResultCallback callback) {
        this.authApi = authApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        // The result is always a Boolean, coming either from checkToken directly or from
        // TokenInfoCallback.
        if ((boolean) result) {
            HttpRequest httpRequest = ServiceClients.createAccountClient(authApi.getContext());
            // Reads the token again from the session, which token-info has just accepted.
            httpRequest.header("Authorization", String.format("Bearer %s", authApi.getToken()));

            try {
                httpRequest.post("o/profile/", new ProfileCallback(this));
            } catch (Exception e) {
                // A profile request that cannot be sent still reaches the caller, as an error.
                callback.onResult(null, 10001);
            }
        } else {
            // The code is 0 when no token was stored. Otherwise it is the code from token-info,
            // where 401 has become 90014.
            callback.onResult(null, errorCode);
        }
    }
}
