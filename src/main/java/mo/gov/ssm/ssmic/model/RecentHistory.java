/*
 * Keeps up to 20 recent keys, oldest first, and after each change saves them as one SEP-joined
 * string under "mrs" in the app's private SharedPreferences. The constructor reloads that list,
 * and getRecentItems returns it newest first as HospitalLocation objects carrying only a name.
 */
package mo.gov.ssm.ssmic.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class RecentHistory {

	private SharedPreferences preferences;

	private ArrayList<String> recentKeys = new ArrayList<>(21);
	private static final String SEP = "@~SEP~@";
	private static final String SP_KEY_RECENT = "mrs";

	public RecentHistory(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		String savedData = preferences.getString(SP_KEY_RECENT, null);
		if (savedData != null) {
			// Keys must not contain SEP, since loading splits on it. split also drops trailing
			// empty strings.
			String[] rawRecents = savedData.split(SEP);
			for (String recentKey : rawRecents)
				recentKeys.add(recentKey);
		}
	}

	public ArrayList<MapLocation> getRecentItems() {
		ArrayList<MapLocation> results = new ArrayList<>(recentKeys.size());
		for (int i = recentKeys.size() - 1; i >= 0; --i) {
			MapLocation location = new HospitalLocation();
			location.setName(recentKeys.get(i));
			results.add(location);
		}
		return results;
	}

	public void addRecent(String key) {
		int index = recentKeys.indexOf(key);
		if (index == -1) {
			recentKeys.add(key);
			// Example: with 20 keys, a new one makes 21, and the oldest at index 0 is then
			// dropped.
			if (recentKeys.size() > 20) {
				recentKeys.remove(0);
			}
		} else {
			// A repeated key is moved to the end rather than duplicated.
			recentKeys.remove(index);
			recentKeys.add(key);
		}
		StringBuilder builder = new StringBuilder(400);
		for (int i = 0; i < recentKeys.size() - 1; ++i) {
			builder.append(recentKeys.get(i)).append(SEP);
		}
		builder.append(recentKeys.get(recentKeys.size() - 1));

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(SP_KEY_RECENT, builder.toString());
		editor.commit();
	}
}
