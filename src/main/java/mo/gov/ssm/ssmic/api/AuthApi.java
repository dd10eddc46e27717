/*
 * Talks to the account server for login, token revocation, token validation and profile lookup,
 * and keeps the access token in the shared PreferencesManager session. login posts the password
 * grant to o/token/, and LoginCallback saves the returned token. logout revokes the saved token,
 * and LogoutCallback then reports the logout. fetchProfile chains checkToken, TokenCheckCallback
 * and a profile request, so a token must already be saved before a profile can be fetched. Every
 * request uses a fresh account client and answers through a ResultCallback.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Centralized class to communicate with authentication server
 */
public class AuthApi
    extends BaseApi
{
    /**
     * Shared session store. LoginCallback saves the token through this field, TokenInfoCallback
     * clears it, and ProfileCallback reads the language setting from it.
     */
    PreferencesManager session;

    /**
     * Create AuthApi instance
     *
     * @param context   Application context
     */
    public AuthApi(Context context)
    {
        super(context);
        session = PreferencesManager.getInstance();
    }


    // Common Web APIs
    /**
     * Authenticate
     * @param username  Username
     * @param password  Password
     * @param resultCallback Result callback
     */
    public void login(String username, String password, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createAccountClient(getContext());
        httpRequest.add("client_id", "YOUR_CLIENT_ID");
        httpRequest.add("client_secret", "YOUR_CLIENT_SECRET");
        httpRequest.add("username", username);
        httpRequest.add("password", password);
        httpRequest.add("grant_type", "password");

        // LoginCallback is given the username so it can report the login to the service server
        // once the token is saved.
        httpRequest.post("o/token/", new LoginCallback(this, username, resultCallback));
    }

    public void logout(String username) {
        HttpRequest httpRequest = ServiceClients.createAccountClient(getContext());
        httpRequest.add("client_id", "YOUR_CLIENT_ID");
        httpRequest.add("client_secret", "YOUR_CLIENT_SECRET");
        httpRequest.add("token", getToken());

        httpRequest.post("o/revoke_token/", new LogoutCallback(this, username));

    }

    public void fetchProfile(ResultCallback resultCallback) {
        // Starts with the token check. TokenCheckCallback asks for the profile only when the check
        // reports true; otherwise the caller gets a null profile and the error code.
        checkToken(new TokenCheckCallback(this, resultCallback));
    }


    // Helper methods
    public String getToken() {
        return session.getAccessToken();
    }

    public void checkToken(ResultCallback resultCallback) {
        String token = getToken();

        // With no stored token, no request is made. The callback gets false with error code 0 at
        // once, and TokenCheckCallback passes that on as a null profile with code 0.
        if (token == null) {
            resultCallback.onResult(false, 0);
        } else {
            // The token is appended to the path, so a token abc gives o/token-info/abc. The same
            // token is also sent as the bearer header.
            String url = String.format("%s%s", "o/token-info/", token);
            HttpRequest httpRequest = ServiceClients.createAccountClient(getContext());
            httpRequest.header("Authorization", String.format("Bearer %s", token));
            httpRequest.post(url, new TokenInfoCallback(this, resultCallback));
        }
    }
}
