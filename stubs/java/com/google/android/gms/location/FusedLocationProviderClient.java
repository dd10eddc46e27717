/*
 * Stand-in for Google Play services Location (not served by any registry): the current location is
 * Android's own LocationManager's last known one (GPS, then network, then fused; null if none).
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};
    private final Activity activity;

    FusedLocationProviderClient(Activity activity) {
        this.activity = activity;
    }

    /** The priority and the token are ignored: the task is finished at once. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            try {
                // A cached fix of any age may be returned, whereas the library's
                // getCurrentLocation seeks a fresh one.
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return Tasks.forResult(location);
                }
            } catch (IllegalArgumentException | SecurityException e) {
                // provider unknown or not allowed: try the next one
            }
        }
        return Tasks.forResult(null);
    }
}
