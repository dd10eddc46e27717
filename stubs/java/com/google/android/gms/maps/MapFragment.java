/*
 * Stand-in for Google Play services Maps (not served by any registry): a framework Fragment whose
 * view is a plain TextView describing the map (centre, zoom, markers) and whose getMapAsync hands
 * over a GoogleMap that keeps its markers and camera. Callbacks run on the main looper once the
 * fragment's view exists.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView mapView;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new TextView(inflater.getContext());
        map.onChange = this::show;
        handler.post(this::deliver);
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (mapView != null) {
            handler.post(this::deliver);
        }
    }

    /**
     * The library draws map tiles; here each camera move or new marker rewrites the text, such as
     * "map: centre 22.1, 113.5 zoom 15", then one line per marker, with "<br>" in a snippet turned
     * into ", ".
     */
    private void show() {
        StringBuilder sb = new StringBuilder("map");
        if (map.getCameraPosition() != null) {
            sb.append(": centre ").append(map.getCameraPosition().target.latitude).append(", ")
                    .append(map.getCameraPosition().target.longitude).append(" zoom ").append(map.getCameraPosition().zoom);
        }
        for (com.google.android.gms.maps.model.Marker m : map.getMarkers()) {
            sb.append("\nmarker: ").append(m.getTitle() == null ? "" : m.getTitle());
            if (m.getSnippet() != null && !m.getSnippet().isEmpty()) {
                sb.append(": ").append(m.getSnippet().replace("<br>", ", "));
            }
        }
        mapView.setText(sb);
    }

    private void deliver() {
        List<OnMapReadyCallback> ready = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
    }
}
