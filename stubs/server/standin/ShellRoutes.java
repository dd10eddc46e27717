/*
 * Part of the stand-in server (see StandInServer): menu items, news, banners, version, remarks.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

class ShellRoutes {
    static final int NEWS_PAGE = 10;

    static void register(StandInServer s) {
        // menuItems: {category: [{ID, ICON?, NAME, LINK?, LINKCAT?, GOVLOGIN, TEST?}]}; test items only with 026=y
        s.route("menuitem/GetActiveByCat.ashx", (f, h) -> {
            JSONArray all = s.object("menuItems").optJSONArray(f.get("micat"));
            JSONArray out = new JSONArray();
            for (int i = 0; all != null && i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                if (!item.optBoolean("TEST") || "y".equals(f.get("026"))) out.put(withBase(s, item));
            }
            return out;
        });
        s.route("menuitem/GetActiveByID.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            JSONObject cats = s.object("menuItems");
            for (Iterator<String> k = cats.keys(); k.hasNext(); ) {
                JSONArray items = cats.getJSONArray(k.next());
                for (int i = 0; i < items.length(); i++) {
                    if (items.getJSONObject(i).optString("ID").equals(f.get("miid"))) out.put(withBase(s, items.getJSONObject(i)));
                }
            }
            return out;
        });
        // news: newest first, NEWS_PAGE a page, npg from 0
        s.route("news/GetNews.ashx", (f, h) -> {
            JSONArray news = s.array("news");
            int from = Integer.parseInt(f.getOrDefault("npg", "0")) * NEWS_PAGE;
            JSONArray out = new JSONArray();
            for (int i = from; i < Math.min(from + NEWS_PAGE, news.length()); i++) out.put(withBase(s, news.getJSONObject(i)));
            return out;
        });
        s.route("ads/GetBanner.ashx", (f, h) -> {
            JSONArray out = new JSONArray();
            JSONArray banners = s.array("banners");
            for (int i = 0; i < banners.length(); i++) out.put(withBase(s, banners.getJSONObject(i)));
            return out;
        });
        s.route("version/GetBySystem.ashx", (f, h) -> s.object("versions").optString(f.get("sys"), ""));
        s.route("remark/GetRemark.ashx", (f, h) -> {
            String remark = s.object("remarks").optString(f.get("rid"), null);
            return remark == null ? new JSONArray() : new JSONArray().put(new JSONObject().put("REMARK", remark));
        });
    }

    /** A copy whose "{base}" in string values is the server's own address (for its placeholder files). */
    static JSONObject withBase(StandInServer s, JSONObject item) throws Exception {
        JSONObject copy = new JSONObject(item.toString());
        for (Iterator<String> k = copy.keys(); k.hasNext(); ) {
            String key = k.next();
            if (copy.get(key) instanceof String) copy.put(key, copy.getString(key).replace("{base}", s.baseUrl()));
        }
        return copy;
    }
}
