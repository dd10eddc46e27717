/*
 * Handles a finished location request for the nearby pharmacy screen. A successful, non-null
 * location is stored on the activity, and the map fragment's async setup starts with the
 * activity's mapReadyCallback.
 */
package mo.gov.ssm.ssmic;

import android.location.Location;

import com.google.android.gms.maps.MapFragment;

class PharmacyLocationListener implements com.google.android.gms.tasks.OnCompleteListener<Location> {

    final PharmacyNearbySearchActivity activity;

    PharmacyLocationListener(PharmacyNearbySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Location> task) {
        if (task.isSuccessful()) {
            activity.location = task.getResult();
            if (activity.location != null) {
                MapFragment mf = (MapFragment)activity.getFragmentManager()
                        .findFragmentById(R.id.map);
                mf.getMapAsync(activity.mapReadyCallback);
                return;
            }

        }
        // Reached both when the task fails and when it succeeds with a null location.
        activity.showErrorMessage(R.string.getCurLocFail);
    }
}
