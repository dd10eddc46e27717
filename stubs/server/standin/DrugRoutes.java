/*
 * Part of the stand-in server (see StandInServer): the drug handbook (drughb/) and the drug kiosk
 * (drugkiosk/), both from the "drugs" data; prescriptions list medical codes.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

class DrugRoutes {
    static void register(StandInServer s) {
        // drughb: names or ingredients containing n (any case)
        s.route("drughb/GetNameList.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject d : drugs(s)) {
                if (contains(d.getString("name"), f.get("n"))) out.put(nameRow(d));
            }
            return out;
        });
        s.route("drughb/GetIngredientList.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            Set<String> seen = new HashSet<>();
            for (JSONObject d : drugs(s)) {
                String ingredient = d.getString("activeIngredient");
                if (contains(ingredient, f.get("n")) && seen.add(d.getInt("type") + ingredient)) {
                    out.put(new JSONObject().put("type", d.getInt("type")).put("activeIngredient", ingredient));
                }
            }
            return out;
        });
        s.route("drughb/GetNameListByIngredient.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject d : drugs(s)) {
                if (String.valueOf(d.getInt("type")).equals(f.get("dt")) && d.getString("activeIngredient").equals(f.get("n"))) {
                    out.put(nameRow(d));
                }
            }
            return out;
        });
        // one drug by type and medical number; none is an HTTP 404
        s.route("drughb/GetByMedNum.ashx", (f, h) -> {
            for (JSONObject d : drugs(s)) {
                if (String.valueOf(d.getInt("type")).equals(f.get("dt"))
                        && String.valueOf(d.getInt("medicalNum")).equals(f.get("mednbr"))) {
                    JSONObject out = new JSONObject(d.toString());
                    out.remove("images");
                    out.remove("medicalCode");
                    return out;
                }
            }
            throw new StandInServer.HttpError(404);
        });
        // drugkiosk: names containing n, a prescription's drugs, a drug's package images
        s.route("drugkiosk/GetByName.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            for (JSONObject d : drugs(s)) {
                if (contains(d.getString("name"), f.get("n"))) out.put(kioskRow(d));
            }
            return out;
        });
        s.route("drugkiosk/GetByPrescription.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            JSONArray prescriptions = s.array("prescriptions");
            for (int i = 0; i < prescriptions.length(); i++) {
                JSONObject p = prescriptions.getJSONObject(i);
                if (!p.getString("number").equalsIgnoreCase(String.valueOf(f.get("prenbr")).trim())) continue;
                JSONArray codes = p.getJSONArray("medicalCodes");
                for (int c = 0; c < codes.length(); c++) {
                    JSONObject d = byCode(s, codes.getString(c));
                    if (d != null) out.put(kioskRow(d));
                }
            }
            return out;
        });
        s.route("drugkiosk/GetByMedicalCode.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            JSONObject d = byCode(s, f.get("medcod"));
            JSONArray images = d == null ? new JSONArray() : d.getJSONArray("images");
            for (int i = 0; i < images.length(); i++) {
                JSONObject image = images.getJSONObject(i);
                out.put(new JSONObject().put("medicalCode", d.getString("medicalCode"))
                        .put("imageServ", image.getString("imageServ")).put("imageNum", image.getString("imageNum")));
            }
            return out;
        });
    }

    private static JSONObject[] drugs(StandInServer s) throws Exception {
        JSONArray all = s.array("drugs");
        JSONObject[] out = new JSONObject[all.length()];
        for (int i = 0; i < out.length; i++) out[i] = all.getJSONObject(i);
        return out;
    }

    private static JSONObject byCode(StandInServer s, String code) throws Exception {
        for (JSONObject d : drugs(s)) {
            if (d.getString("medicalCode").equals(code)) return d;
        }
        return null;
    }

    private static boolean contains(String text, String part) {
        return part != null && text.toLowerCase().contains(part.trim().toLowerCase());
    }

    private static JSONObject nameRow(JSONObject d) throws Exception {
        return new JSONObject().put("type", d.getInt("type")).put("medicalNum", d.getInt("medicalNum")).put("name", d.getString("name"));
    }

    private static JSONObject kioskRow(JSONObject d) throws Exception {
        return new JSONObject().put("medicalCode", d.getString("medicalCode")).put("name", d.getString("name"));
    }
}
