/*
 * Receives the pharmacy search result, treats it as a list and wraps it with this callback in a
 * PharmacyResultRunnable. The runnable goes to the activity's postToHandler, so the activity and
 * map held here reach the code that shows the results.
 */
package mo.gov.ssm.ssmic;

import java.util.ArrayList;

import common.net.http.client.ResultCallback;

class PharmacySearchCallback implements ResultCallback {
	final PharmacyNearbySearchActivity activity;
	final com.google.android.gms.maps.GoogleMap googleMap;
	
	PharmacySearchCallback(PharmacyNearbySearchActivity activity,
			com.google.android.gms.maps.GoogleMap googleMap) {
		this.activity = activity;
		this.googleMap = googleMap;
	}

	@Override
	public void onResult(Object result,
			int resultID) {
		ArrayList details = (ArrayList) result;
		activity.postToHandler(new PharmacyResultRunnable(this,
				details));
	}
}
