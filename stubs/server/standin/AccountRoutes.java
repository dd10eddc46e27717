/*
 * Part of the stand-in server (see StandInServer): the sign-in service (password grant, token
 * check, profile, revocation) for the users under "accountUsers", the service's sign-in status
 * (govlogin), push topics (fcm) and backups (system), kept per login id.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class AccountRoutes {
    /** Issued access tokens -> username. */
    static final Map<String, String> TOKENS = new HashMap<>();

    static void register(StandInServer s) {
        // password grant: {access_token, token_type, expires_in, scope}; a wrong user or password is 400
        s.accountRoute("o/token/", (f, h) -> {
            JSONObject user = user(s, f.get("username"));
            if (user == null || !user.getString("password").equals(f.get("password"))
                    || !"password".equals(f.get("grant_type"))) {
                throw new StandInServer.HttpError(400);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (TOKENS) {
                TOKENS.put(token, user.getString("username"));
            }
            return new JSONObject().put("access_token", token).put("token_type", "Bearer")
                    .put("expires_in", 36000).put("scope", "read");
        });
        // o/token-info/<token> with "Authorization: Bearer <token>": the token's owner, or 401
        s.accountRoute("o/token-info/", (f, h) -> {
            String token = f.get("");
            String username = owner(h);
            if (username == null || !token.equals(bearer(h))) throw new StandInServer.HttpError(401);
            return new JSONObject().put("username", username).put("expires_in", 36000);
        });
        s.accountRoute("o/profile/", (f, h) -> {
            String username = owner(h);
            if (username == null) throw new StandInServer.HttpError(401);
            JSONObject user = user(s, username);
            return new JSONObject().put("username", username).put("nameCn", user.opt("nameCn"))
                    .put("namePt", user.opt("namePt"));
        });
        s.accountRoute("o/revoke_token/", (f, h) -> {
            synchronized (TOKENS) {
                TOKENS.remove(f.get("token"));
            }
            return new JSONObject();
        });
        // signedIn: {username: true} while the app reports a user signed in
        s.route("govlogin/Login.ashx", (f, h) -> {
            synchronized (s) {
                store(s, "signedIn").put(f.get("n"), true);
            }
            return "";
        });
        s.route("govlogin/Logout.ashx", (f, h) -> {
            synchronized (s) {
                store(s, "signedIn").remove(f.get("n"));
            }
            return "";
        });
        // fcmTopics: {topic: true} while subscribed
        s.route("fcm/SubscribeTopic.ashx", (f, h) -> {
            synchronized (s) {
                store(s, "fcmTopics").put(f.get("024"), true);
            }
            return "";
        });
        s.route("fcm/UnsubscribeTopic.ashx", (f, h) -> {
            synchronized (s) {
                store(s, "fcmTopics").remove(f.get("024"));
            }
            return "";
        });
        // backups: {login id: {LOGINID, DATA, LASTBACKUPDATE}}
        s.route("system/GetBackup.ashx", (f, h) -> {
            synchronized (s) {
                JSONObject backup = store(s, "backups").optJSONObject(f.get("022"));
                return backup == null ? new JSONArray() : new JSONArray().put(backup);
            }
        });
        s.route("system/Backup.ashx", (f, h) -> {
            String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
            synchronized (s) {
                store(s, "backups").put(f.get("022"), new JSONObject().put("LOGINID", f.get("022"))
                        .put("DATA", f.get("023")).put("LASTBACKUPDATE", date));
            }
            return "OK";
        });
    }

    static JSONObject user(StandInServer s, String username) throws Exception {
        JSONArray users = s.array("accountUsers");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("username").equals(username)) return users.getJSONObject(i);
        }
        return null;
    }

    static String bearer(Map<String, String> headers) {
        String auth = headers.get("authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    static String owner(Map<String, String> headers) {
        synchronized (TOKENS) {
            return TOKENS.get(bearer(headers));
        }
    }

    /** A data section stored in by the routes, made on first use. */
    static JSONObject store(StandInServer s, String key) throws Exception {
        if (s.data.optJSONObject(key) == null) s.data.put(key, new JSONObject());
        return s.data.getJSONObject(key);
    }
}
