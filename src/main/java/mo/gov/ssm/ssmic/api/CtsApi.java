/*
 * Fetches four kinds of data by POST. Each method creates a service client from the context, adds
 * the current locale tag under "l", and posts to its own endpoint. The endpoint's callback is
 * built around the caller's callback, so the reply reaches the caller only through that callback.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class CtsApi extends BaseApi {

    public CtsApi(Context inContext) {
        super(inContext);
    }

    //APIs

    public void getBloodLevel(ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        // The locale is read from PreferencesManager on every call, so a language change applies
        // to the next request.
        tParams.add("l", PreferencesManager.getInstance().getLocaleTag());
        tParams.post("cts/GetBloodLevel.ashx", new BloodStatusCallback(this, inCallback));
    }

    //get service info
    public void getServiceInfo(ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("l", PreferencesManager.getInstance().getLocaleTag());
        tParams.post("cts/GetServiceInfo.ashx", new ClinicDetailCallback(this, inCallback));
    }

    //get distribution
    public void getDistribution(ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("l", PreferencesManager.getInstance().getLocaleTag());
        // The distribution reply goes through WeekdayAverageCallback, not through the caller's
        // callback directly.
        tParams.post("cts/GetDistribution.ashx", new WeekdayAverageCallback(this, inCallback));
    }

    //get note
    public void getNote(ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("l", PreferencesManager.getInstance().getLocaleTag());
        tParams.post("cts/GetNote.ashx", new ClinicPassthroughCallback(this, inCallback));
    }
}
