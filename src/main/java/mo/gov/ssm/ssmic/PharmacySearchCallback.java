package mo.gov.ssm.ssmic;

import java.util.ArrayList;

import lib.async.task.callback.ResultCallback;

class PharmacySearchCallback implements ResultCallback {
	final PharmacyNearbySearchActivity activity;
	final com.google.android.gms.maps.c_2 mapListener;
	
	PharmacySearchCallback(PharmacyNearbySearchActivity activity,
			com.google.android.gms.maps.c_2 mapListener) {
		this.activity = activity;
		this.mapListener = mapListener;
	}

	@Override
	public void onResult(Object result,
			int resultID) {
		ArrayList details = (ArrayList) result;
		activity.postToHandler(new PharmacyResultRunnable(this,
				details));
	}
}
