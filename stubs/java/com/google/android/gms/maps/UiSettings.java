/*
 * Stand-in for Google Play services Maps (not served by any registry): the map's UI switches the
 * app sets.
 */
package com.google.android.gms.maps;

public class UiSettings {
    UiSettings() {
    }

    /**
     * Ignored, unlike the library's toolbar toggle.
     */
    public void setMapToolbarEnabled(boolean enabled) {
    }
}
