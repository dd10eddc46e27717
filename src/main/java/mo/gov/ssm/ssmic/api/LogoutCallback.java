/*
 * Reacts to the reply to the token revocation. When the revocation succeeds, it reports the logout
 * of the username to the service server. On failure nothing is sent and no caller is notified.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

class LogoutCallback implements ResultCallback {
    final AuthApi authApi;
    final String username;

    /**
     * Create LogoutCallback instance
     *
     * @param authApi AuthApi instance
     * @param username Username
     */
    LogoutCallback(AuthApi authApi, final String username) {
        this.authApi = authApi;
        this.username = username;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        // Only a revocation with error code 0 triggers the report, and the result body is not
        // read.
        if (errorCode == 0) {
            try {
                HttpRequest httpRequest = ServiceClients.createServiceClient(authApi.getContext());
                httpRequest.add("n", username);
                // The null callback means the reply to this report is not handled.
                httpRequest.post("govlogin/Logout.ashx", null);
            } catch (Exception e) {
                // Logout status failures are ignored
            }
        }
    }
}
