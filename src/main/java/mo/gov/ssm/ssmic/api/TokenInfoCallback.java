package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

/**
 * Token availability check callback
 */
class TokenInfoCallback implements ResultCallback {
    final AuthApi authApi;
    final ResultCallback callback;

    /**
     * Create TokenInfoCallback instance
     *
     * @param authApi AuthApi instance
     * @param callback Result callback
     */
    TokenInfoCallback(AuthApi authApi, ResultCallback callback) {
        this.authApi = authApi;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        // Any non-zero code clears the stored token, so the next checkToken reports false without
        // a request.
        boolean available = errorCode == 0;

        if (!available) {
            authApi.session.clearAccessToken();
        }
        // Unauthorized responses are reported as an automatic logout
        if (errorCode == 401) {
            errorCode = 90014;
        }

        // The result is always a Boolean, with errorCode possibly remapped above.
        callback.onResult(available, errorCode);
    }
}
