/*
 * Part of the stand-in server (see StandInServer): pharmacies, private medical practitioners,
 * NGOs and contacts, from the data in pharmacy.json.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PharmacyRoutes {
    static final String[] PHARMACY_KEYS = {"name", "address", "tel", "licNum", "withAgreement", "openingHour"};
    static final double NEARBY_KM = 2;
    static final String[] PRACTITIONER_KEYS = {"licenseNo", "name", "address", "tel", "openTime", "inhts", "LAT", "LNG"};

    static void register(StandInServer s) {
        // pharmacies: [{licNum, name, address, tel, type W/C, withAgreement, is24Hour, night, openingHour|null, lat, lng ("" unknown)}]
        // nearby: those within NEARBY_KM of the point, nearest first (one without coordinates is never near)
        s.route("pharmacy/GetByLocation.ashx", (f, h) -> {
            double lat = Double.parseDouble(f.get("lat"));
            double lng = Double.parseDouble(f.get("lng"));
            List<JSONObject> found = list(s.array("pharmacies"));
            found.removeIf(p -> distance(p, lat, lng) > NEARBY_KM);
            found.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            JSONArray out = new JSONArray();
            for (JSONObject p : found) out.put(copy(p, PHARMACY_KEYS, "lat", "lng"));
            return out;
        });
        s.route("pharmacy/GetNight.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : list(s.array("pharmacies"))) {
                if (p.optBoolean("night")) out.put(copy(p, PHARMACY_KEYS));
            }
            return out;
        });
        // n name, addr address (contained, any case); wa, only24 "Y"/"N"/""; pmctype "W"/"C"/""
        s.route("pharmacy/GetByCondition.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : list(s.array("pharmacies"))) {
                if (contains(p.getString("name"), f.get("n")) && contains(p.getString("address"), f.get("addr"))
                        && yesNo(p.getBoolean("withAgreement"), f.get("wa")) && yesNo(p.getBoolean("is24Hour"), f.get("only24"))
                        && (empty(f.get("pmctype")) || p.getString("type").equals(f.get("pmctype")))) {
                    out.put(copy(p, PHARMACY_KEYS, "is24Hour", "lat", "lng"));
                }
            }
            return out;
        });
        // policlinics / professionals: lno licence, nm name, adr address (contained), hts "1"/"0"/"", pt type
        s.route("privateMedical/getPoliclinic.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : list(s.array("policlinics"))) {
                if (practitionerMatches(p, f)) out.put(copy(p, PRACTITIONER_KEYS));
            }
            return out;
        });
        s.route("privateMedical/getProfessionals.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : list(s.array("professionals"))) {
                if (typeMatches(p, f.get("pt")) && practitionerMatches(p, f)) out.put(copy(p, PRACTITIONER_KEYS, "htsYear"));
            }
            return out;
        });
        // pharmacy professionals: the pharmacies they practise at, looked up by licence number
        s.route("privateMedical/GetPharmacyProfessionals02.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : list(s.array("professionals"))) {
                if (!typeMatches(p, f.get("pt")) || !practitionerMatches(p, f)) continue;
                JSONArray infos = new JSONArray();
                List<String> names = new ArrayList<>();
                JSONArray licences = p.optJSONArray("pharmacies") == null ? new JSONArray() : p.getJSONArray("pharmacies");
                for (JSONObject ph : list(s.array("pharmacies"))) {
                    for (int i = 0; i < licences.length(); i++) {
                        if (ph.getString("licNum").equals(licences.getString(i))) {
                            infos.put(new JSONObject().put("pharmacyName", ph.getString("name"))
                                    .put("address", ph.getString("address")).put("tel", ph.getString("tel")));
                            names.add(ph.getString("name"));
                        }
                    }
                }
                out.put(copy(p, PRACTITIONER_KEYS).put("pharmacy", String.join(", ", names)).put("pharmacyInfos", infos));
            }
            return out;
        });
        // ngos: [{SRV, NAME, SERVICETYPE, ADDRESS, TEL, OPENINGHOUR|null}]; s = SRV
        s.route("ngo/GetNGOs.ashx", (f, h) -> bySrv(s.array("ngos"), null));
        s.route("ngo/GetNGO.ashx", (f, h) -> bySrv(s.array("ngos"), f.get("s")));
        // contacts: [{SRV, NAME, ADDRESS, TEL, FAX, EMAIL?, LAT?, LNG?, OPENINGHOUR?}]; s = SRV
        s.route("contacts/GetContacts.ashx", (f, h) -> bySrv(s.array("contacts"), null));
        s.route("contacts/GetContactBySrv.ashx", (f, h) -> bySrv(s.array("contacts"), f.get("s")));
        s.route("contacts/GetContactsWithOpeningHour.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : list(s.array("contacts"))) {
                if (!c.isNull("OPENINGHOUR")) out.put(copy(c, new String[] {"NAME", "ADDRESS", "OPENINGHOUR"}));
            }
            return out;
        });
    }

    static List<JSONObject> list(JSONArray array) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) items.add(array.getJSONObject(i));
        return items;
    }

    /** The named keys only (a null value kept as JSON null). */
    static JSONObject copy(JSONObject item, String[] keys, String... more) throws Exception {
        JSONObject out = new JSONObject();
        for (String k : keys) if (item.has(k)) out.put(k, item.get(k));
        for (String k : more) if (item.has(k)) out.put(k, item.get(k));
        return out;
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static boolean contains(String text, String part) {
        return empty(part) || text.toLowerCase().contains(part.toLowerCase());
    }

    static boolean yesNo(boolean flag, String wanted) {
        return empty(wanted) || (flag ? "Y" : "N").equals(wanted);
    }

    /** Kilometres from the point; unknown coordinates are farthest. */
    static double distance(JSONObject p, double lat, double lng) {
        if (p.optString("lat").isEmpty() || p.optString("lng").isEmpty()) return Double.MAX_VALUE;
        double dLat = Math.toRadians(p.optDouble("lat") - lat);
        double dLng = Math.toRadians(p.optDouble("lng") - lng) * Math.cos(Math.toRadians(lat));
        return 6371 * Math.sqrt(dLat * dLat + dLng * dLng);
    }

    /** PMCPTA stands for both PMC and PTA; an empty type matches all. */
    static boolean typeMatches(JSONObject p, String pt) throws Exception {
        String type = p.getString("type");
        return empty(pt) || type.equals(pt) || ("PMCPTA".equals(pt) && (type.equals("PMC") || type.equals("PTA")));
    }

    static boolean practitionerMatches(JSONObject p, Map<String, String> f) throws Exception {
        return contains(p.getString("licenseNo"), f.get("lno")) && contains(p.getString("name"), f.get("nm"))
                && contains(p.getString("address"), f.get("adr"))
                && (empty(f.get("hts")) || "1".equals(f.get("hts")) == "1".equals(p.getString("inhts")));
    }

    /** All entries, or only those of one service code. */
    static JSONArray bySrv(JSONArray all, String srv) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject item : list(all)) {
            if (srv == null || item.optString("SRV").equals(srv)) out.put(item);
        }
        return out;
    }
}
