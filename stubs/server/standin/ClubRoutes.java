/*
 * Part of the stand-in server (see StandInServer): the health club's enrolment. SendCode makes a
 * 4-digit code for the phone, remembers it (data "healthClubCodes") and "texts" it (a line on
 * standard output); ResendCode texts the remembered code again; Register stores the member (data
 * "healthClubMembers"). A phone already registered gets 20008, a resend with a wrong code 20002.
 * The club's and Love self-help's menu items are in data/club.json.
 */
package standin;

import org.json.JSONObject;

import java.security.SecureRandom;

class ClubRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer s) throws Exception {
        JSONObject codes = AccountRoutes.store(s, "healthClubCodes");
        JSONObject members = AccountRoutes.store(s, "healthClubMembers");
        s.route("healthclub2020/SendCode.ashx", (f, h) -> {
            String phone = f.get("017");
            if (members.has(phone)) throw new StandInServer.HttpError(20008);
            String code = String.format("%04d", RANDOM.nextInt(10000));
            codes.put(phone, code);
            return text(phone, code);
        });
        s.route("healthclub2020/ResendCode.ashx", (f, h) -> {
            String phone = f.get("017");
            String code = codes.optString(phone, null);
            if (code == null || !code.equals(f.get("020"))) throw new StandInServer.HttpError(20002);
            return text(phone, code);
        });
        s.route("healthclub2020/Register.ashx", (f, h) -> {
            String phone = f.get("017");
            if (members.has(phone)) throw new StandInServer.HttpError(20008);
            members.put(phone, new JSONObject().put("birthYear", f.get("014")).put("sex", f.get("013")));
            codes.remove(phone);
            return "OK";
        });
    }

    /** The text message the phone would get; the reply is the code itself. */
    private static String text(String phone, String code) {
        System.out.println("[text message to " + phone + "] Your health club code: " + code);
        return code;
    }
}
