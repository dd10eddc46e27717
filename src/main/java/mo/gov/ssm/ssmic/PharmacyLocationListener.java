package mo.gov.ssm.ssmic;

import android.location.Location;

import com.google.android.gms.maps.MapFragment;

/**
 * Shows the nearby pharmacy map once a location is known.
 */
class PharmacyLocationListener implements c.a.a.b.k.f_2<Location> {

    final PharmacyNearbySearchActivity activity;

    PharmacyLocationListener(PharmacyNearbySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.b.k.l<Location> task) {
        // The map is requested only when this check passes and a non-null location is stored.
        if (task.e()) {
            activity.currentLocation = task.b();
            if (activity.currentLocation != null) {
                MapFragment mf = (MapFragment)activity.getFragmentManager()
                        .findFragmentById(R.id.map);
                mf.a(activity.mapReadyCallback);
                return;
            }

        }
        // Reached on every other path, so the user sees the location failure message.
        activity.showMessageRes(R.string.getCurLocFail);
    }
}
