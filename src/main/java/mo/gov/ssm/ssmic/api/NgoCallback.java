/*
 * Parses an NGO reply, which is a JSON array, into one Contact and forwards it with the status to
 * the wrapped callback. A non-zero status or a null result forwards null unchanged. JSON errors
 * become 90002 and other exceptions become 10001.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Contact;

class NgoCallback implements ResultCallback {

    final NgoApi owner;
    final ResultCallback callback;

    NgoCallback(NgoApi inOwner, ResultCallback inCallback) {
        owner = inOwner;
        callback = inCallback;
    }

    @Override
    public void onResult(Object inResult, int inStatus) {

        Contact tContact = null;

        if ((inStatus == 0) && (inResult != null)) {

            try {

                JSONObject jResponse;

                JSONArray jGroups = new JSONArray(inResult.toString());

                // Each pass replaces tContact, so only the last array element reaches the
                // callback. An empty array yields null with status 0.
                for (int i = 0; i < jGroups.length(); i++) {
                    jResponse = jGroups.getJSONObject(i);
                    // The Contact is assigned before its keys are read. If SERVICETYPE is missing,
                    // the forwarded Contact has only a name and the status is 90002.
                    tContact = new Contact();
                    tContact.setName(jResponse.getString("NAME"));
                    // As in NgoListCallback, OPENINGHOUR is set only when it is not null.
                    tContact.setServiceType(jResponse.getString("SERVICETYPE"));
                    tContact.setAddress(jResponse.getString("ADDRESS"));
                    tContact.setPhone(jResponse.getString("TEL"));
                    if (!jResponse.isNull("OPENINGHOUR")) {
                        tContact.setOpeningHours(jResponse.getString("OPENINGHOUR"));
                    }
                }

            } catch (JSONException je) {
                inStatus = 90002;
            } catch (Exception e) {
                inStatus = 10001;
            }
        }

        callback.onResult(tContact, inStatus);
    }
}
