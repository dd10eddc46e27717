package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;

/**
 * Holds the context that subclasses use to build their requests.
 */
public abstract class BaseApi {
    private Context context;

    /**
     * Create BaseApi instance.
     * This constructor should only be called through other subclasses of BaseApi
     *
     * @param context   Application context
     */
    public BaseApi(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Adds the fixed key/value field that several endpoints send before their own fields.
     */
    protected void addCommonField(HttpRequest request) {
        request.add("ssmws_ca42a54d2f144d4aaa25bb7c04e7149d", "YOUR_API_SECRET");
    }
}
