/*
 * Plots a pharmacy search result on the owner's map after dismissing the owner activity's progress
 * indicator, adding one marker per entry. Agreement pharmacies get red markers and an extra
 * labelled line in the snippet, others green markers. A null or empty list shows a
 * no-nearby-pharmacy message instead of markers.
 */
package mo.gov.ssm.ssmic;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import mo.gov.ssm.ssmic.model.ClinicLocation;

class PharmacyResultRunnable implements Runnable {
  /**
   * Untyped list whose elements are each cast to ClinicLocation in run.
   */
  final ArrayList pharmacies ;
  final PharmacySearchCallback owner ;

  //---------------------------------------------------------------------------------------------------------------
  PharmacyResultRunnable( PharmacySearchCallback owner, ArrayList pharmacies ) {
    this.owner = owner ;
    this.pharmacies = pharmacies ;
  }

  //---------------------------------------------------------------------------------------------------------------
  @Override
  public void run() {
    owner.activity.dismissProgress() ;
    // A null list and an empty list are treated alike and both produce the message.
    if ( pharmacies != null && pharmacies.size() > 0 ) {
      for ( Object o : pharmacies ) {
        ClinicLocation p = ( ClinicLocation ) o ;
        String agreementLabel ;
        float colour ;
        if ( p.isAgreement() ) {
          agreementLabel = "<br>(" + owner.activity.getString( R.string.agreementPharmacy ) + ")" ;
          colour = BitmapDescriptorFactory.HUE_RED ;
        } else {
          agreementLabel = "" ;
          colour = BitmapDescriptorFactory.HUE_GREEN ;
        }

        // create and add map marker
        GoogleMap googleMap = owner.googleMap ;
        MarkerOptions mapOptions = new MarkerOptions() ;
        mapOptions.position( p.toLatLng() ) ;
        mapOptions.title( p.getName() ) ;
        // Snippet fields are joined with <br>, for example address<br>phone<br>(agreement label)
        // for an agreement pharmacy.
        mapOptions.snippet( p.getAddress() + "<br>" + p.getPhone() + agreementLabel ) ;
        mapOptions.icon( BitmapDescriptorFactory.defaultMarker( colour ) ) ;
        googleMap.addMarker( mapOptions ) ;
      }
    } else {
      owner.activity.showErrorMessage( R.string.noNearByPharmacy ) ;
    }
  }
}
