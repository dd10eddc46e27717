/*
 * Parses the pharmacy-professionals reply into AppointmentDetail objects and hands them with a
 * result code to the caller's callback. The reply is a JSON array of records, and each record
 * holds a nested list of pharmacies. A nonzero incoming code or a null body skips parsing and
 * passes null with that code. Every record also gets the checked-in value copied from
 * PrivateMedicalApi at construction, which getPharmacyProfessionals sets to false just before it
 * creates this callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.AppointmentDetail;
import mo.gov.ssm.ssmic.model.DetailEntry;

class PharmacyProfessionalCallback implements ResultCallback {
    final PrivateMedicalApi api;
    final ResultCallback callback;
    // The API's flag as its request set it when this callback was made, whatever a later request
    // sets.
    final Boolean checkedIn;

    PharmacyProfessionalCallback(PrivateMedicalApi medicalApi, ResultCallback resultCallback) {
        api = medicalApi;
        callback = resultCallback;
        checkedIn = medicalApi.professionalFlag;
    }

    @Override
    public void onResult(Object result, int code) {
        ArrayList<AppointmentDetail> records = null;

        // Bad JSON or a missing required field ends parsing with code 90002, and any other
        // exception ends it with 10001. If the outer array was already read, the caller gets the
        // records built so far with that code; otherwise it gets null.
        if (code == 0 && result != null) {
            try {
                JSONArray items = new JSONArray(result.toString());
                records = new ArrayList<>(items.length());

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);

                    AppointmentDetail e = new AppointmentDetail();
                    e.setLicenseNo(item.getString("licenseNo"));
                    e.setName(item.getString("name"));
                    e.setAddress(item.getString("address"));
                    e.setPhone(item.getString("tel"));
                    e.setOpeningHours(item.getString("openTime"));
                    e.setInHts(item.getString("inhts").equals("1"));
                    e.setCheckedIn(checkedIn);

                    if (!item.isNull("LAT")) {
                        e.setLatitude(item.getDouble("LAT"));
                    }

                    if (!item.isNull("LNG")) {
                        e.setLongitude(item.getDouble("LNG"));
                    }

                    e.setPharmacy(item.getString("pharmacy"));
                    // pharmacyInfos is read as text and parsed as its own JSON array, and each
                    // entry becomes a DetailEntry with a name, an address and a phone.
                    JSONArray infos = new JSONArray(item.getString("pharmacyInfos"));
                    e.setEntries(new ArrayList<>());

                    for (int j = 0; j < infos.length(); j++) {
                        JSONObject info = infos.getJSONObject(j);
                        DetailEntry m = new DetailEntry();
                        m.setPharmacyName(info.getString("pharmacyName"));
                        m.setAddress(info.getString("address"));
                        m.setPhone(info.getString("tel"));
                        e.getEntries().add(m);
                    }

                    records.add(e);
                }
            } catch (JSONException ex) {
                code = 90002;
            } catch (Exception ex) {
                code = 10001;
            }
        }

        callback.onResult(records, code);
    }
}
