package mo.gov.ssm.ssmic.api;

import android.content.Context;

import external.net.http.client.RequestClient;
import external.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Each call sends the current locale tag as "l", read when the request is built, so a language
 * change applies from the next request.
 */
public class ContactsApi extends BaseApi {
    public ContactsApi(Context context) {
        super(context);
    }

    public void getContacts(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("l", PreferencesManager.getInstance().getLocaleTag());
        client.send("contacts/GetContacts.ashx", new ContactsCallback(this, callback));
    }

    /**
     * Get contact information of a service
     */
    public void getContactBySrv(String srv, ResultCallback callback) {
        // srv is sent under "s". The reply yields one location, or the last entry if the server
        // returns several.
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("l", PreferencesManager.getInstance().getLocaleTag());
        client.addParam("s", srv);
        client.send("contacts/GetContactBySrv.ashx", new ContactBySrvCallback(this, callback));
    }

    public void getContactsWithOpeningHour(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("l", PreferencesManager.getInstance().getLocaleTag());
        client.send("contacts/GetContactsWithOpeningHour.ashx", new ContactsWithOpeningHourCallback(this, callback));
    }
}
