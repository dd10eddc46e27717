/*
 * Part of the stand-in server (see StandInServer): the health-code check and the location log upload.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

class HealthCodeRoutes {
    static void register(StandInServer s) {
        // plain text: "Y" shows the app's upload menu
        s.route("healthcode/GetBtnStatus.ashx", (f, h) -> s.object("healthCode").optString("uploadButton", "N"));
        // 031 location code, 030 password -> "Y" or "N"
        s.route("healthcode/VerifyCode.ashx", (f, h) -> location(s, f.get("031"), f.get("030")) != null ? "Y" : "N");
        // 030 password, 031 location code, 032 log chunk, 033 "a yyyyMMddHHmmss i/n": stored; a wrong code or password answers 403
        s.route("healthcode/LogLoc.ashx", (f, h) -> {
            if (location(s, f.get("031"), f.get("030")) == null) throw new StandInServer.HttpError(403);
            s.object("healthCode").getJSONArray("logs").put(new JSONObject()
                    .put("location", f.get("031")).put("message", f.get("033")).put("log", f.get("032")));
            return "";
        });
        // 025 the health code -> its status text; an unknown code answers 90009 (no data found)
        s.route("healthcode/GetInfo.ashx", (f, h) -> {
            String status = s.object("healthCode").getJSONObject("codes").optString(f.getOrDefault("025", ""), null);
            if (status == null) throw new StandInServer.HttpError(90009);
            return status;
        });
    }

    static JSONObject location(StandInServer s, String code, String password) throws Exception {
        JSONArray locations = s.object("healthCode").getJSONArray("locations");
        for (int i = 0; i < locations.length(); i++) {
            JSONObject l = locations.getJSONObject(i);
            if (l.getString("CODE").equals(code) && l.getString("PASSWORD").equals(password)) return l;
        }
        return null;
    }
}
