/*
 * Builds the profile result from the o/profile/ response as a Pair of the username and a display
 * name. It then answers the callback held by TokenCheckCallback.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Pair;

class ProfileCallback implements ResultCallback {
    final TokenCheckCallback tokenCheck;

    /**
     * Create ProfileCallback instance
     *
     * @param tokenCheck TokenCheckCallback instance
     */
    ProfileCallback(TokenCheckCallback tokenCheck) {
        this.tokenCheck = tokenCheck;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        Pair profile = null;

        if (errorCode == 0) {
            profile = new Pair();
            JSONObject data = (JSONObject) result;
            try {
                profile.setFirst(data.getString("username"));

                // Chinese sessions prefer nameCn and fall back to namePt; all other sessions
                // prefer namePt and fall back to nameCn.
                String fixedKey = "nameCn";
                String localeKey = "namePt";
                if (!tokenCheck.authApi.session.isChinese()) {
                    fixedKey = "namePt";
                    localeKey = "nameCn";
                }
                String name = data.getString(fixedKey);
                // A null reference and the literal text null both count as no name, so the other
                // language's field is used.
                if (name == null || name.equals("null")) {
                    profile.setSecond(data.getString(localeKey));
                } else {
                    profile.setSecond(name);
                }
            } catch (JSONException e) {
                // The partially filled profile is still returned
            }
        }

        // On error the profile is null and the error code passes through unchanged.
        tokenCheck.callback.onResult(profile, errorCode);
    }
}
