/*
 * Requests a remark text by its id in the current locale; RemarkCallback pulls the text out of the
 * reply.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Centralized class to communicate with Remark management
 */
public class RemarkApi
        extends BaseApi
{
    /**
     * Create RemarkApi instance
     *
     * @param context   Application context
     */
    public RemarkApi(Context context)
    {
        super(context);
    }


    // Common Web APIs
    public void getRemark(String remarkId, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        // The locale tag comes from the shared PreferencesManager and is sent under l, as in the
        // other locale-aware requests here.
        httpRequest.add("l", PreferencesManager.getInstance().getLocaleTag());

        httpRequest.add("rid", remarkId);
        httpRequest.post("remark/GetRemark.ashx", new RemarkCallback(this, resultCallback));
    }
}
