/*
 * Stand-in for Google Play services Maps (not served by any registry): the callback that receives
 * the map once it is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
