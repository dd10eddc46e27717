/*
 * Stand-in for Google Play services Maps (not served by any registry): a marker icon (the map
 * draws none).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
