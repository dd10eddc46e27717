/*
 * Parses a JSON array of NGO entries into an ArrayList of Contact objects with name, service type,
 * address, phone and optional opening hours. It hands the list and status to the wrapped callback.
 * Only status 0 with a non-null result is parsed. JSON errors map to 90002 and other exceptions
 * map to 10001.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Contact;

class NgoListCallback implements ResultCallback {

    final NgoApi owner;
    final ResultCallback callback;

    NgoListCallback(NgoApi inOwner, ResultCallback inCallback) {
        owner = inOwner;
        callback = inCallback;
    }

    @Override
    public void onResult(Object inResult, int inStatus) {

        ArrayList<Contact> tContacts = null;

        if ((inStatus == 0) && (inResult != null)) {

            try {

                Contact tContact;
                JSONObject jResponse;

                JSONArray jGroups = new JSONArray(inResult.toString());
                // Created before the loop, so a failing entry still forwards the contacts added
                // before it, with the error status.
                tContacts = new ArrayList<>(jGroups.length());

                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    tContact = new Contact();
                    // The keys are uppercase. NAME, SERVICETYPE, ADDRESS and TEL must all be
                    // present or the reply fails.
                    tContact.setName(jResponse.getString("NAME"));
                    tContact.setServiceType(jResponse.getString("SERVICETYPE"));
                    tContact.setAddress(jResponse.getString("ADDRESS"));
                    tContact.setPhone(jResponse.getString("TEL"));
                    // A missing or null OPENINGHOUR leaves opening hours unset.
                    if (!jResponse.isNull("OPENINGHOUR")) {
                        tContact.setOpeningHours(jResponse.getString("OPENINGHOUR"));
                    }
                    tContacts.add(tContact);
                }
            } catch (JSONException je) {
                inStatus = 90002;
            } catch (Exception e) {
                inStatus = 10001;
            }
        }

        callback.onResult(tContacts, inStatus);
    }
}
