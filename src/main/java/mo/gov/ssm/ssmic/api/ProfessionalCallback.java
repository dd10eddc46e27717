package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import e.a.a.a.c_2;
import mo.gov.ssm.ssmic.model.Appointment;

/**
 * Parses like PoliclinicCallback, and also adds a remark from htsYear and a checked-in value taken
 * from the API object.
 */
class ProfessionalCallback implements c_2 {
    final PrivateMedicalApi api;
    final c_2 callback;

    ProfessionalCallback(PrivateMedicalApi medicalApi, c_2 resultCallback) {
        api = medicalApi;
        callback = resultCallback;
    }

    @Override // e.a.a.a.c_2
    public void a(Object result, int code) {
        ArrayList<Appointment> records = null;

        if (code == 0 && result != null) {
            try {
                JSONArray items = new JSONArray(result.toString());
                records = new ArrayList<>(items.length());

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);

                    Appointment e = new Appointment();
                    e.setPatientName(item.getString("licenseNo"));
                    e.setName(item.getString("name"));
                    e.setAddress(item.getString("address"));
                    e.setPhone(item.getString("tel"));
                    e.setClinicName(item.getString("openTime"));
                    e.setConfirmed(Boolean.valueOf(item.getString("inhts").equals("1")));
                    // professionalFlag is read when the response arrives, so a later professionals
                    // request on the same API object changes the value used here.
                    e.setCheckedIn(api.professionalFlag);

                    if (!item.isNull("LAT")) {
                        e.setLatitude(item.getDouble("LAT"));
                    }

                    if (!item.isNull("LNG")) {
                        e.setLongitude(item.getDouble("LNG"));
                    }

                    // getString throws if htsYear is absent, which turns the whole response into
                    // code 90002.
                    e.setRemark(item.getString("htsYear"));
                    records.add(e);
                }
            } catch (JSONException ex) {
                code = 90002;
            } catch (Exception ex) {
                code = 10001;
            }
        }

        callback.a(records, code);
    }
}
