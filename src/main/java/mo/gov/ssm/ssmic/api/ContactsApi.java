/*
 * Requests contact data from the service: each method builds a fresh client, adds the locale tag
 * from PreferencesManager under "l", and posts to a contacts endpoint with a callback that parses
 * the reply for the caller.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class ContactsApi extends BaseApi {
    public ContactsApi(Context context) {
        super(context);
    }

    public void getContacts(ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.post("contacts/GetContacts.ashx", new ContactsCallback(this, callback));
    }

    /**
     * Get contact information of a service
     */
    public void getContactBySrv(String srv, ResultCallback callback) {
        // Same as getContacts plus the service key under "s"; the reply goes to
        // ContactBySrvCallback, which yields one HospitalLocation instead of a list.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.add("s", srv);
        client.post("contacts/GetContactBySrv.ashx", new ContactBySrvCallback(this, callback));
    }

    /**
     * The reply goes to ContactsWithOpeningHourCallback, which keeps only name, address and
     * opening hours for each entry.
     */
    public void getContactsWithOpeningHour(ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.post("contacts/GetContactsWithOpeningHour.ashx", new ContactsWithOpeningHourCallback(this, callback));
    }
}
