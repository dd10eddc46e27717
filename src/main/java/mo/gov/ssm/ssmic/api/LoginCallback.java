package mo.gov.ssm.ssmic.api;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Login callback when requesting token.
 * This callback will make another API request to save authentication status
 * only if login succeeds.
 */
class LoginCallback implements ResultCallback {
    final AuthApi authApi;
    final String username;
    final ResultCallback callback;

    /**
     * Create LoginCallback instance
     *
     * @param authApi AuthApi instance
     * @param username Username
     * @param callback Result callback
     */
    LoginCallback(AuthApi authApi, final String username, final ResultCallback callback) {
        this.authApi = authApi;
        this.username = username;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        // Stays null unless the token is parsed, so the caller gets a null token whenever
        // errorCode is non-zero or parsing fails.
        String token = null;
        if (errorCode == 0 && result != null) {
            try {
                JSONObject tokenInfo = (JSONObject) result;
                token = tokenInfo.getString("access_token");

                // The whole token response is kept as single-line Base64 next to the bare access
                // token.
                String tokenInfoJson = Base64.encodeToString(tokenInfo.toString().getBytes(), Base64.NO_WRAP);
                authApi.session.saveAccessToken(token, tokenInfoJson);

                // Save login status
                HttpRequest httpRequest = ServiceClients.createServiceClient(authApi.getContext());
                httpRequest.add("n", username);
                // No callback is given, so the status post never changes the login result. If it
                // throws, the token is already saved and is still passed on, with code 10001.
                httpRequest.post("govlogin/Login.ashx", null);
            } catch (JSONException e) {
                // JSON errors map to 90002. Anything else, such as a result that is not a
                // JSONObject, maps to 10001.
                errorCode = 90002;
            } catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(token, errorCode);
    }
}
