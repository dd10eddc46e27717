/*
 * Part of the stand-in server (see StandInServer): hospital queues (outpatient bookings, ER
 * tickets, pharmacy, blood-draw and radiology tickets) and the walk-in waiting summaries, from
 * the data in hospital.json. Queues are computed from the tickets: counts, waiting numbers and
 * each one's own position.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class HospitalRoutes {
    static final String[] BOOK_KEYS = {"SRV", "STF", "NEWSEQ", "STFNAMEC", "STFNAMEP", "SRVNAMC", "SRVNAMP", "PATARRIVED", "SUBSRV", "CNSSEGMENT"};
    static final String[] ROMAN = {"", "I", "II", "III", "IV", "V"};

    static void register(StandInServer s) {
        // outBookings: [{bno, SRV, STF, NEWSEQ, ...}]; the session's queue is every booking of one service, doctor and segment
        s.route("hospital/GetOutBook.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject b : where(s.array("outBookings"), "bno", f.get("bno"))) out.put(PharmacyRoutes.copy(b, BOOK_KEYS));
            return out;
        });
        s.route("hospital/GetOutQueue.ashx", (f, h) -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject b : PharmacyRoutes.list(s.array("outBookings"))) {
                if (b.getString("STF").equals(f.get("sid")) && b.getString("CNSSEGMENT").equals(f.get("csm"))
                        && b.getString("SRV").equals(f.get("s"))) found.add(b);
            }
            found.sort((a, b) -> a.optString("NEWSEQ").compareTo(b.optString("NEWSEQ")));
            JSONArray out = new JSONArray();
            for (JSONObject b : found) out.put(PharmacyRoutes.copy(b, new String[] {"NEWSEQ", "PATARRIVED"}));
            return out;
        });
        // pharmacyTickets: [{hd, qno, CANTAKE, TAKED}]; the TV shows the numbers ready and not yet collected
        s.route("hospital/GetMedicineQueueStatus.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : where(s.array("pharmacyTickets"), "qno", f.get("qno"))) {
                if (t.getString("hd").equals(f.get("hd"))) out.put(PharmacyRoutes.copy(t, new String[] {"CANTAKE", "TAKED"}));
            }
            return out;
        });
        s.route("hospital/GetMedicineTVQueue.ashx", (f, h) -> {
            List<String> ready = new ArrayList<>();
            for (JSONObject t : PharmacyRoutes.list(s.array("pharmacyTickets"))) {
                if (t.getString("CANTAKE").equals("1") && t.getString("TAKED").equals("0")) ready.add(t.getString("qno"));
            }
            ready.sort(null);
            return seqs(ready);
        });
        // erAreas: {code: {name, remark, alert, levels: {"2".."4": {name, seeing, seeingCount}}}}; erTickets: [{fno, area, level, queueNo}]
        s.route("hospital/GetEMR.ashx", (f, h) -> {
            List<JSONObject> found = where(s.array("erTickets"), "fno", f.get("fno"));
            return found.isEmpty() ? "null" : emr(s, found.get(0));
        });
        s.route("hospital/GetEmrQueueStatus.ashx", (f, h) -> {
            JSONObject area = s.object("erAreas").optJSONObject(f.getOrDefault("era", ""));
            JSONObject out = new JSONObject();
            if (area == null) return out;
            out.put("logTime", area.optString("updated", "10:15"));
            for (int level = 2; level <= 4; level++) {
                JSONObject l = area.getJSONObject("levels").getJSONObject(String.valueOf(level));
                out.put("hold" + level, l.getString("seeingCount"));
                out.put("wait" + level, String.valueOf(waiting(s, f.get("era"), level).size()));
                out.put("time" + level, l.getString("seeing"));
            }
            return out;
        });
        // the 24-hour queue: the numbers waiting at the hospital emergency, in order
        s.route("hospital/GetEmr24Queue.ashx", (f, h) -> {
            List<String> numbers = new ArrayList<>();
            for (JSONObject t : where(s.array("erTickets"), "area", "ERH")) numbers.add(t.getString("queueNo"));
            numbers.sort(null);
            return seqs(numbers);
        });
        // serviceGroups and services (17 keys); an ER service's WAITCOUNT is its area's tickets
        s.route("hospital/GetSummaryGroup.ashx", (f, h) -> s.array("serviceGroups"));
        s.route("hospital/GetSummary.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject r : PharmacyRoutes.list(s.array("services"))) {
                JSONObject copy = new JSONObject(r.toString());
                if (r.getString("SRVTYP").equals("ER")) {
                    copy.put("WAITCOUNT", String.valueOf(where(s.array("erTickets"), "area", r.getString("SRV")).size()));
                }
                out.put(copy);
            }
            return out;
        });
        // bloodTickets: [{pat, SEQNO, CALLED, LOC, LOCNAMEC, LOCNAMEP}]; WAITNO = numbers before it not yet called at its place
        s.route("hospital/GetBloodSeqDetail.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : where(s.array("bloodTickets"), "pat", f.get("pat"))) {
                int before = 0;
                for (JSONObject o : where(s.array("bloodTickets"), "LOC", t.getString("LOC"))) {
                    if (o.getString("CALLED").equals("N") && o.getString("SEQNO").compareTo(t.getString("SEQNO")) < 0) before++;
                }
                JSONObject copy = PharmacyRoutes.copy(t, new String[] {"SEQNO", "CALLED", "LOC", "LOCNAMEC", "LOCNAMEP"});
                out.put(copy.put("WAITNO", String.valueOf(before)));
            }
            return out;
        });
        s.route("hospital/GetBloodServiceStatus.ashx", (f, h) ->
                new JSONArray().put(new JSONObject().put("SERVICEEND", s.data.optString("bloodServiceEnd", "N"))));
        // radTickets: [{rk, SEQ, RADTYP}]; the queue of an exam type is its tickets' numbers
        s.route("radi/GetRadSeq.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : where(s.array("radTickets"), "rk", f.get("rk"))) out.put(PharmacyRoutes.copy(t, new String[] {"SEQ", "RADTYP"}));
            return out;
        });
        s.route("radi/GetRadQueue.ashx", (f, h) -> {
            List<String> numbers = new ArrayList<>();
            for (JSONObject t : where(s.array("radTickets"), "RADTYP", f.get("rt"))) numbers.add(t.getString("SEQ"));
            numbers.sort(null);
            return seqs(numbers);
        });
    }

    /** The ER status of one ticket: its area's totals and a block per triage level. */
    static JSONObject emr(StandInServer s, JSONObject ticket) throws Exception {
        String code = ticket.getString("area");
        JSONObject area = s.object("erAreas").getJSONObject(code);
        int own = ticket.getInt("level");
        int total = where(s.array("erTickets"), "area", code).size();
        JSONArray triage = new JSONArray();
        for (int level = 2; level <= 4; level++) {
            JSONObject l = area.getJSONObject("levels").getJSONObject(String.valueOf(level));
            List<String> numbers = new ArrayList<>();
            for (JSONObject t : waiting(s, code, level)) numbers.add(t.getString("queueNo"));
            triage.put(new JSONObject().put("level", level).put("isPatLevel", level == own)
                    .put("descWaitCount", "Waiting").put("descTriageName", l.getString("name"))
                    .put("descArrivalTime", "Arrival time of the patient being seen")
                    .put("waitCount", String.valueOf(numbers.size())).put("waitCountToShow", numbers.size() + " patients")
                    .put("arrivalTime", l.getString("seeing")).put("queueVisible", !numbers.isEmpty())
                    .put("queueList", String.join(",", numbers)).put("showWaitCount", true)
                    .put("showArrivalTime", !l.getString("seeing").isEmpty()).put("showPatSeq", level == own));
        }
        return new JSONObject().put("srvName", area.getString("name"))
                .put("descTotalWaitCount", "Total waiting").put("showTotal", true).put("showPatTotalSeq", false)
                .put("waitCountTotal", String.valueOf(total)).put("waitCountTotalToShow", total + " patients")
                .put("remark", area.getString("remark")).put("alert", area.getString("alert"))
                .put("patLevel", ROMAN[own]).put("patLevelInt", own).put("patWaitSeqCat", "Level " + ROMAN[own])
                .put("patWaitSeqChkin", "").put("patQueueNo", ticket.getString("queueNo"))
                .put("triageData", triage.toString());
    }

    static List<JSONObject> waiting(StandInServer s, String area, int level) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : where(s.array("erTickets"), "area", area)) {
            if (t.getInt("level") == level) found.add(t);
        }
        return found;
    }

    static List<JSONObject> where(JSONArray all, String key, String value) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : PharmacyRoutes.list(all)) {
            if (item.optString(key).equals(value)) found.add(item);
        }
        return found;
    }

    static JSONArray seqs(List<String> numbers) throws Exception {
        JSONArray out = new JSONArray();
        for (String n : numbers) out.put(new JSONObject().put("SEQ", n));
        return out;
    }
}
