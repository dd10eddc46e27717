/*
 * Stand-in for Google Play services Maps (not served by any registry): a marker icon (here only
 * the hue of the default marker).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
