/*
 * Stand-in for Google Play services Maps (not served by any registry): a map that keeps its
 * markers and camera; it draws nothing, and shows no info window or location layer.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    /** Not in the real API: run after each camera move or new marker (the fragment shows the map). */
    Runnable onChange;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    GoogleMap() {
    }

    /**
     * The library throws SecurityException here without location permission; this stub accepts any
     * call.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
        changed();
    }

    public CameraPosition getCameraPosition() {
        // Null until moveCamera is first called, unlike the library, whose map always reports a
        // camera position.
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changed();
        return marker;
    }

    /** Not in the real API: the markers added so far, for a host or test to read. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }
}
