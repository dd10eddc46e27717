/*
 * Part of the stand-in server (see StandInServer): self-health readings and pregnancy blood glucose.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class RecordRoutes {
    static void register(StandInServer s) {
        // 001 patient number, 002 yyyyMMddHHmmss, 003..008, 011, 012, 009, 010: stored when the number is known
        s.route("selfhealth/SaveReadingsB.ashx", (f, h) -> store(s, f, "selfHealthReadings"));
        // 001, 002, 011 value, 021 time slot
        s.route("selfhealth/SavePregnancyBG.ashx", (f, h) -> store(s, f, "pregnancyBloodGlucose"));
    }

    /** An unknown patient number answers 20001 (the app's invalidPatientId); status only. */
    static String store(StandInServer s, Map<String, String> form, String key) throws Exception {
        JSONArray patients = s.array("selfHealthPatients");
        for (int i = 0; i < patients.length(); i++) {
            if (patients.getString(i).equals(form.get("001"))) {
                JSONObject record = new JSONObject();
                for (Map.Entry<String, String> e : form.entrySet()) {
                    if (e.getKey().matches("\\d{3}")) record.put(e.getKey(), e.getValue());
                }
                s.array(key).put(record);
                return "";
            }
        }
        throw new StandInServer.HttpError(20001);
    }
}
