/*
 * onCreate checks Play services and the permission, then requestLocation asks the fused provider
 * for one current location, whose completion goes to PharmacyLocationListener. onMapReady reads
 * the stored location to centre the map, mark the user and query PharmacyApi near that point, and
 * the results go to PharmacySearchCallback. The cancellation token lets onDestroy stop a location
 * request that is still pending.
 */
package mo.gov.ssm.ssmic;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import mo.gov.ssm.ssmic.adapter.MarkerInfoWindowAdapter;
import mo.gov.ssm.ssmic.api.PharmacyApi;
import mo.gov.ssm.ssmic.base.BaseActivity;

/**
 * Map screen for nearby pharmacies. It checks that Play services are available, asks for fine
 * location when needed, then requests a location and searches around it.
 */
public class PharmacyNearbySearchActivity extends BaseActivity implements com.google.android.gms.maps.OnMapReadyCallback,
        androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * onMapReady dereferences this, so it must be set before the map callback fires.
     */
    Location location;
    private com.google.android.gms.tasks.CancellationTokenSource cancellationSource;
    /**
     * Holds this activity as the map-ready callback.
     */
    com.google.android.gms.maps.OnMapReadyCallback mapReadyCallback;
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's location request.
     */
    private final int PERMISSION_REQUEST_CODE = 12345;

    /**
     * The completion listener is scoped to this activity, so it is removed when the activity
     * stops.
     */
    private void requestLocation() {
        // 100: high-accuracy location priority
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this)
                .getCurrentLocation(100, cancellationSource.getToken())
                .addOnCompleteListener(this, new PharmacyLocationListener(this));
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        try {
            // Without location permission this throws SecurityException. It is ignored so the map
            // still shows, just without the my-location layer.
            googleMap.setMyLocationEnabled(true);
        } catch (SecurityException ignored) {

        }

        googleMap.getUiSettings().setMapToolbarEnabled(false);

        LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
        // Centres the camera on the current point at zoom level 17.
        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(center, 17.0F));

        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
        markerOptions.position(center);
        markerOptions.title(getString(R.string.urhere));
        markerOptions.snippet("");
        // Hue 240 gives a blue marker for the user's own position.
        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240.0F));

        googleMap.addMarker(markerOptions);

        // The info window adapter applies to this marker and to any added later.
        MarkerInfoWindowAdapter adapter = new MarkerInfoWindowAdapter(this);
        googleMap.setInfoWindowAdapter(adapter);

        PharmacyApi api = new PharmacyApi(this);
        try {
            showProgress();
            // An exception while starting the request shows an error; results arrive in the
            // callback, which is given the map.
            api.getPharmacyByLocation(center, new PharmacySearchCallback(this, googleMap));
        } catch (Exception ex) {
            showErrorMessage(R.string.errLoadData);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        // Created before any branch, so it is non-null when onDestroy calls
        // cancellationSource.cancel().
        cancellationSource = new com.google.android.gms.tasks.CancellationTokenSource();
        mapReadyCallback = this;
        com.google.android.gms.common.GoogleApiAvailability googleAPI = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int code = googleAPI.isGooglePlayServicesAvailable(this);
        // 0 is the Play services success code. Any other result shows a location service error and
        // nothing else happens.
        if (code == 0) {
            // Runtime permission checks exist only from Android M; older versions go straight to
            // the location request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            } else {
                requestLocation();
            }
        } else {
            showErrorMessage(R.string.locationServiceErr);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a location request that is still pending, so its result is not delivered after
        // destroy.
        cancellationSource.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only a single granted fine location result continues; any other outcome shows a
            // current-location failure.
            if (permissions.length == 1
                    && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                showErrorMessage(R.string.getCurLocFail);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
