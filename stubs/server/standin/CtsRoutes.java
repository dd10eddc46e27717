/*
 * Part of the stand-in server (see StandInServer): the blood transfusion centre (blood stock, donor
 * distribution, note, opening hours and donation-vehicle stops).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;

class CtsRoutes {
    static final int SLOTS = 9;

    static void register(StandInServer s) {
        // ctsBloodLevel: {date, A, B, AB, O, AStatus, BStatus, ABStatus, OStatus}
        s.route("cts/GetBloodLevel.ashx", (f, h) -> s.object("ctsBloodLevel"));
        // ctsDonorCounts: [{date, counts: [9 slots]}] -> per weekday (0 = Sunday .. 6 = Saturday, in
        // that order) the average count of each slot
        s.route("cts/GetDistribution.ashx", (f, h) -> {
            JSONArray days = s.array("ctsDonorCounts");
            double[][] sums = new double[7][SLOTS];
            int[] n = new int[7];
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                int weekDay = LocalDate.parse(day.getString("date")).getDayOfWeek().getValue() % 7;
                JSONArray counts = day.getJSONArray("counts");
                for (int j = 0; j < SLOTS; j++) {
                    sums[weekDay][j] += counts.getDouble(j);
                }
                n[weekDay]++;
            }
            JSONArray out = new JSONArray();
            for (int d = 0; d < 7; d++) {
                JSONArray avgs = new JSONArray();
                for (int j = 0; j < SLOTS; j++) {
                    avgs.put(n[d] == 0 ? 0 : Math.round(sums[d][j] / n[d] * 10) / 10.0);
                }
                out.put(new JSONObject().put("weekDay", d).put("avgs", avgs));
            }
            return out;
        });
        // ctsNote: {language tag: text}, English when the language has none
        s.route("cts/GetNote.ashx", (f, h) -> {
            JSONObject notes = s.object("ctsNote");
            return notes.optString(f.getOrDefault("l", "en"), notes.optString("en"));
        });
        // ctsServiceInfo with vehicleServiceInfos: each vehicle rule's next day (dow 0 = Sunday)
        // from today on, soonest first
        s.route("cts/GetServiceInfo.ashx", (f, h) -> {
            JSONObject info = new JSONObject(s.object("ctsServiceInfo").toString());
            JSONArray rules = info.optJSONArray("vehicleServiceRules");
            java.util.List<JSONObject> stops = new java.util.ArrayList<>();
            LocalDate today = LocalDate.now();
            for (int i = 0; rules != null && i < rules.length(); i++) {
                JSONObject rule = rules.getJSONObject(i);
                int ahead = (rule.getInt("dow") - today.getDayOfWeek().getValue() % 7 + 7) % 7;
                JSONObject stop = new JSONObject(rule.toString()).put("date", today.plusDays(ahead).toString());
                stop.remove("dow");
                stops.add(stop);
            }
            stops.sort((a, b) -> a.optString("date").compareTo(b.optString("date")));
            info.put("vehicleServiceInfos", new JSONArray(stops));
            return info;
        });
    }
}
