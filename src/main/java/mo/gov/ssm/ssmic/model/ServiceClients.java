package mo.gov.ssm.ssmic.model;

import android.content.Context;

import lib.web.rest.client.ApiClient;

public class ServiceClients {
    public ServiceClients() {
    }

    /**
     * Each call builds a new client; no client is shared or cached.
     */
    public static ApiClient createServiceClient(Context context) {
        return new ApiClient(context, "https://www.health-service.example/mobilews/");
    }

    public static ApiClient createAccountClient(Context context) {
        return new ApiClient(context, "https://account.gov.mo/", false);
    }
}
