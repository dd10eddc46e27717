/*
 * Builds HttpRequest clients for two base URLs, each read from a system property
 * (ssmic.service.url or ssmic.account.url) with a built-in default. The account client also passes
 * false.
 */
package mo.gov.ssm.ssmic.model;

import android.content.Context;

import common.net.http.client.HttpRequest;

public class ServiceClients {
    public ServiceClients() {
    }

    public static HttpRequest createServiceClient(Context context) {
        return new HttpRequest(context, System.getProperty("ssmic.service.url", "https://www.health-service.example/mobilews/"));
    }

    public static HttpRequest createAccountClient(Context context) {
        return new HttpRequest(context, System.getProperty("ssmic.account.url", "https://account.gov.mo/"), false);
    }
}
