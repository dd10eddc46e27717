/*
 * Stand-in for Google Play services Common (not served by any registry): the services always
 * count as available.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Returns ConnectionResult.SUCCESS (0). */
    public int isGooglePlayServicesAvailable(Context context) {
        // The context is ignored; the library checks the device.
        return 0;
    }
}
