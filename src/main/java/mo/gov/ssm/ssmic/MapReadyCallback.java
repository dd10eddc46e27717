/*
 * Once a map is ready, centres it on the one position fixed at construction and places a marker
 * there, using the closer zoom level 16.5 and with the map toolbar switched off.
 */
package mo.gov.ssm.ssmic;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class MapReadyCallback implements OnMapReadyCallback {
  final LatLng position ;
  final OpeningHourRunnable owner ;

  MapReadyCallback( OpeningHourRunnable owner, LatLng position ) {
    this.owner = owner ;
    this.position = position ;
  }

  @Override
  public void onMapReady( GoogleMap googleMap ) {
    googleMap.getUiSettings().setMapToolbarEnabled( false ) ;

    // centre the view
    googleMap.moveCamera( CameraUpdateFactory.newLatLngZoom( position, 16.5f ) ) ;

    // add a marker
    MarkerOptions mapOptions = new MarkerOptions() ;
    mapOptions.position( position ) ;
    googleMap.addMarker( mapOptions ) ;
  }
}
