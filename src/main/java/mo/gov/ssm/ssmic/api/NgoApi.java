/*
 * Requests NGO data by POST: the full list with the current locale, or one NGO by ID with the
 * locale. NgoListCallback parses the list reply and NgoCallback parses the single reply.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class NgoApi extends BaseApi {

    public NgoApi(Context inContext) {
        super(inContext);
    }

    //APIs

    public void getNgos(ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("l", PreferencesManager.getInstance().getLocaleTag());
        tParams.post("ngo/GetNGOs.ashx", new NgoListCallback(this, inCallback));
    }

    public void getNgo(String inID, ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("l", PreferencesManager.getInstance().getLocaleTag());
        // The ID is sent under "s" exactly as given.
        tParams.add("s", inID);
        tParams.post("ngo/GetNGO.ashx", new NgoCallback(this, inCallback));
    }
}
