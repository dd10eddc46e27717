/*
 * Shows one detail screen whose title, text, map and menu are all chosen by the source string in
 * the launching intent. onCreate reads the source, may switch theme, adds any listed image
 * resources, and for the sources that carry a MapLocation parcelable adds a map fragment that
 * onMapReady centres and marks. Most sources format their text locally from that parcelable's
 * fields, while sources "10", "11" and "12" start a HospitalApi request with a callback object
 * given this activity. Branches that reach the end of the block store the location's phone in
 * phoneNumber, which onCreateOptionsMenu uses to offer a dial action; source "10" gets a refresh
 * action instead, which reruns loadPharmacyStatus.
 */
package mo.gov.ssm.ssmic;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

import mo.gov.ssm.ssmic.api.HospitalApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.AppointmentDetail;
import mo.gov.ssm.ssmic.model.Appointment;
import mo.gov.ssm.ssmic.model.ClinicLocation;
import mo.gov.ssm.ssmic.model.Contact;
import mo.gov.ssm.ssmic.model.DetailEntry;
import mo.gov.ssm.ssmic.model.HospitalLocation;
import mo.gov.ssm.ssmic.model.LogReader;
import mo.gov.ssm.ssmic.model.MapLocation;
import mo.gov.ssm.ssmic.model.Service;

public class FullTextActivity extends BaseActivity implements OnMapReadyCallback {
  TextView contentView ;
  private MapFragment mapFragment ;
  private LatLng location ;
  private String source ;
  private String phoneNumber ;
  /**
   * Filled from the k_data extra only by sources "11" and "12"; they stay null for every other
   * source.
   */
  String opStatusId = null ;
  String erStatusId = null ;
  /**
   * Read from k_data only for sources "3", "4", "8", "13", "14" and "18"; every other source
   * leaves it null, and each branch below casts it to the class it expects for that source.
   */
  private MapLocation detailItem ;
  /**
   * Both are filled only by source "10": a 12-character value such as "ABCDEFGH1234" gives prefix
   * "ABCDEFGH" and code "1234", and any other length leaves both as empty strings.
   */
  private String pharmacyPrefix = null ;
  private  String pharmacyCode = null ;
  private LinearLayout imageLayout ;

  //---------------------------------------------------------------------------------------------------------------
  // assume pharmacyCode is initialized
  //---------------------------------------------------------------------------------------------------------------
  private void loadPharmacyStatus() {
    // Must follow onCreate's source "10" branch, which is the only place pharmacyCode is set and
    // the only source given the refresh menu; an empty code means the value was not 12 characters,
    // so no request is made.
    if ( pharmacyCode.equals( "" ) ) {
      contentView.setText( this.getString( R.string.medQueueNoNumber ) ) ;
    } else {
      // The progress indicator is shown before the request; if starting the request throws, a
      // load-error message is shown.
      showProgress() ;
      HospitalApi api = new HospitalApi( this ) ;
      try {
        api.getMedicineQueueStatus( pharmacyCode, pharmacyPrefix, new FullTextQueueCallback( this ) ) ;
      } catch ( Exception e ) {
        showFormattedMessage( this.getString( R.string.errLoadData ) );
      }
    }
  }

  //---------------------------------------------------------------------------------------------------------------
  // OnMapReadyCallback
  //---------------------------------------------------------------------------------------------------------------
  @Override
  public void onMapReady( GoogleMap googleMap ) {
    // Only reached through getMapAsync in onCreate, which runs only when location is non-null, so
    // location is set here.
    googleMap.getUiSettings().setMapToolbarEnabled( false ) ;

    // centre the view
    googleMap.moveCamera( CameraUpdateFactory.newLatLngZoom( location, 15.0f ) ) ;

    // add a marker
    MarkerOptions markerOptions = new MarkerOptions() ;
    markerOptions.position( location ) ;
    googleMap.addMarker( markerOptions ) ;
  }

  //---------------------------------------------------------------------------------------------------------------
  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    Intent intent = getIntent() ;
    // The source decides theme, text, map and menu for the whole activity, and it is read before
    // super.onCreate because setTheme has to come before the views are created.
    source = intent.getStringExtra( this.getString( R.string.K_SOURCE ) ) ;
    if ( source.equals( "5") || source.equals( "7" ) ) {
      setTheme( R.style.CTSTheme ) ;
    }
    super.onCreate( savedInstanceState ) ;
    setContentView( R.layout.full_text ) ;
    imageLayout = this.findViewById( R.id.loImg ) ;
    // Each resource id in the optional image list becomes an ImageView appended to loImg in array
    // order.
    if ( intent.hasExtra( "mo.gov.ssm.ssmic.k_img_list" ) ) {
      int imgList[] = intent.getIntArrayExtra( "mo.gov.ssm.ssmic.k_img_list" ) ;
      for ( int imgRes : imgList ) {
        ImageView image = new ImageView( this ) ;
        image.setImageResource( imgRes ) ;
        imageLayout.addView( image ) ;
      }
    }

    contentView = ( TextView ) findViewById( R.id.lb ) ;
    contentView.setTextSize( 16 ) ;
    // Lets the TextView scroll long text by itself.
    contentView.setMovementMethod( new ScrollingMovementMethod() ) ;

    detailItem = null ;
    location = null ;
    // Only these six sources carry a MapLocation; for all others, or when the extra is absent,
    // location stays null and the map container is hidden.
    if ( (source.equals( "3" ) || source.equals( "8" ) || source.equals( "14" ) || source.equals( "13" ) || source.equals( "18" ) || source.equals( "4" )) && intent.hasExtra( "mo.gov.ssm.ssmic.k_data" ) ) {
      detailItem = intent.getParcelableExtra( "mo.gov.ssm.ssmic.k_data" ) ;
      location = detailItem.toLatLng() ;
    }
    if ( location != null ) {
      // show map for selected location
      FragmentManager fm = getFragmentManager() ;
      mapFragment = MapFragment.newInstance() ;
      // The fragment goes into loMap and the map is requested asynchronously, arriving later in
      // this activity's onMapReady.
      fm.beginTransaction().add( R.id.loMap, mapFragment).commit() ;
      mapFragment.getMapAsync( this ) ;
    } else {
      findViewById( R.id.loMap ).setVisibility( View.GONE ) ;
    }

    // show text of selected source type
    phoneNumber = null ;
    // The terms source is matched against a resource string rather than a numeric code.
    if ( source.equals( this.getString( R.string.SRC_TERMS )  ) ) {
      setTitle( R.string.termsPrivacy ) ;
      showProgress() ;
      contentView.setText( R.string.termsFullText ) ;
      dismissProgress() ;
    } else {
      // init strings
      MapLocation mapLocation ;
      // Holds an optional last line for sources "3" and "8"; an empty value still keeps its
      // separator in the format.
      String anOut ;

      if ( source.equals( "3" ) ) {
        setTitle( R.string.contactUsDetail ) ;
        // The cast relies on source "3" always carrying a HospitalLocation; any other class throws
        // ClassCastException.
        mapLocation = ( HospitalLocation ) detailItem ;
        HospitalLocation hospital = ( HospitalLocation ) mapLocation ;
        // With no email, anOut stays empty, so the trailing line prints nothing but its
        // separator remains.
        anOut = "" ;
        if ( hospital.getEmail() != null ) {
          anOut = String.format( "%s:%s", this.getString( R.string.email ), hospital.getEmail() ) ;
        }
        // Two formats are used so the labelled line for the opening hours only appears when they
        // are present.
        if ( isNullOrEmpty( hospital.getOpeningHours() ) ) {
          contentView.setText( String.format( "%s\n\n%s\n\n%s:%s\n\n%s:%s\n\n%s",
                                              mapLocation.getName(),
                                              mapLocation.getAddress(),
                                              getString( R.string.tel ), mapLocation.getPhone(),
                                              getString( R.string.fax ), hospital.getFax(),
                                              anOut
                                            ) ) ;
        } else {
          contentView.setText( String.format( "%s\n\n%s\n\n%s:%s\n\n%s:%s\n\n%s:%s\n\n%s",
                                              mapLocation.getName(),
                                              mapLocation.getAddress(),
                                              getString( R.string.tel ), mapLocation.getPhone(),
                                              getString( R.string.fax ), hospital.getFax(),
                                              getString( R.string.todayOpenTime ), hospital.getOpeningHours(),
                                              anOut
                                            ) ) ;
        }
      } else if ( source.equals( "4" ) ) {
        // display contact details
        setTitle( R.string.detail ) ;
        // Unlike the hospital layout, each label here is followed by a space and there are no fax
        // or email lines.
        Contact contact = ( Contact ) this.detailItem ;
        mapLocation = contact ;
        if ( isNullOrEmpty( contact.getOpeningHours() ) ) {
          contentView.setText( String.format( "%s\n\n%s: %s\n\n%s: %s\n\n%s: %s",
                                              contact.getName(),
                                              getString( R.string.serviceType ), contact.getServiceType(),
                                              getString( R.string.address ), contact.getAddress(),
                                              getString( R.string.tel ), contact.getPhone()
                                              ) ) ;
        } else {
          contentView.setText( String.format( "%s\n\n%s: %s\n\n%s: %s\n\n%s: %s\n\n%s: %s",
                                              contact.getName(),
                                              getString( R.string.serviceType ), contact.getServiceType(),
                                              getString( R.string.address ), contact.getAddress(),
                                              getString( R.string.tel ), contact.getPhone(),
                                              getString( R.string.todayOpenTime ), contact.getOpeningHours()
                                              ) ) ;
        }
      } else if ( source.equals( "7" ) ) {
        // Source "7" shows the raw k_data string under the theme set before super.onCreate;
        // returning here skips the phone tail, so no dial menu appears.
        setTitle( String.format( "%s-%s", getString( R.string.cts ), getString( R.string.note ) ) ) ;
        contentView.setText( intent.getStringExtra( "mo.gov.ssm.ssmic.k_data" ) ) ;
        // 10 dp converted to pixels by screen density, for example density 2.0 gives 20 px,
        // applied as left padding only.
        int padding_in_px = (int) ( 10 * getResources().getDisplayMetrics().density ) ;
        contentView.setPadding( padding_in_px, 0, 0, 0 ) ;
        return ;
      } else if ( source.equals( "19" ) ) {
        setTitle( getString( R.string.healthClub ) ) ;
        contentView.setText( intent.getStringExtra( "mo.gov.ssm.ssmic.k_data" ) ) ;
        int padding_in_px = (int) ( 10 * getResources().getDisplayMetrics().density ) ;
        contentView.setPadding( padding_in_px, 0, 0, 0 ) ;
        return ;
      } else if ( source.equals( "21" ) ) {
        setTitle( getString( R.string.historyRecord ) ) ;
        // The body extra is a path that LogReader reads relative to the app's files directory; any
        // failure shows a load-error message in place of the text.
        String path = intent.getStringExtra( "body" ) ;
        LogReader logReader = new LogReader( this.getFilesDir() ) ;
        try {
          contentView.setText( logReader.readFile( path ) ) ;
        } catch ( Exception e ) {
          showErrorMessage( R.string.errLoadData ) ;
        }
        return ;
      } else if ( source.equals( "20" ) ) {
        setTitle( getString( R.string.pushMsg ) ) ;
        String title = intent.getStringExtra( "title" ) ;
        String message = intent.getStringExtra( "body" ) ;
        // Title and body are separated by a blank line; Locale.US keeps formatting independent of
        // the device locale.
        contentView.setText( String.format( Locale.US,"%s\n\n%s", title, message ) ) ;
        int padding_in_px = (int) ( 10 * getResources().getDisplayMetrics().density ) ;
        contentView.setPadding( padding_in_px, 0, 0, 0 ) ;
        return ;
      } else if ( source.equals( "8" ) ) {
        setTitle( R.string.pharmacyFullName ) ;
        ClinicLocation location = ( ClinicLocation ) this.detailItem ;
        mapLocation = location ;
        anOut = "" ;
        // The business-hours line is added only for non-null, non-empty hours; otherwise the final
        // field prints nothing after its separator.
        if ( location.getOpeningHours() != null && location.getOpeningHours().length() > 0 ) {
          anOut = String.format( "%s:%s", getString( R.string.businessHour ), location.getOpeningHours() ) ;
        }
        // Agreement and 24-hour flags are rendered as the localized yes or no strings.
        contentView.setText( String.format( "%s\n\n%s\n\n%s:%s\n\n%s:%s\n\n%s:%s\n\n%s:%s\n\n%s",
                                            mapLocation.getName(),
                                            mapLocation.getAddress(),
                                            getString( R.string.tel ), mapLocation.getPhone(),
                                            getString( R.string.licenseNum ), location.getLicenseNo(),
                                            getString( R.string.agreementPharmacy ),
                                            getString( location.isAgreement() ? R.string.yes : R.string.no ),
                                            getString( R.string.pharmacy24Hours ),
                                            getString( location.isOpen24Hours() ? R.string.yes : R.string.no ),
                                            anOut
                                ) ) ;
      } else if ( source.equals( "14" ) || source.equals( "13" ) ) {
        // Sources "14" and "13" share one layout and differ in title and in the confirmation line
        // added below.
        setTitle( source.equals( "14" ) ? R.string.policlinic : R.string.privateDoctor ) ;
        String staff ;
        String checkedInDetail ;
        Appointment app = ( Appointment )  detailItem ;
        mapLocation = app ;
        // The first line is the name with the licence number in brackets.
        staff = String.format( "%s (%s)", mapLocation.getName(), app.getLicenseNo() ) ;

        // display
        if ( app.getCheckedIn() ) {
          // Both layouts show address and phone; only the address label depends on the checked-in
          // state.
          checkedInDetail = String.format( "%s: %s\n\n%s: %s",
                                           getText( R.string.address ), mapLocation.getAddress(),
                                           getText( R.string.tel ), mapLocation.getPhone() ) ;
        } else {
          checkedInDetail = String.format( "%s: %s\n\n%s: %s",
                                           getText( R.string.addressPMCPTA ), mapLocation.getAddress(),
                                           getText( R.string.tel ), mapLocation.getPhone()
                                          ) ;
        }
        // The opening hours line appears only when checked in and the hours are not empty.
        if ( ! isNullOrEmpty( app.getOpeningHours() ) && app.getCheckedIn() ) {
          checkedInDetail += String.format( "\n\n%s: %s", getText( R.string.openTime ), app.getOpeningHours() ) ;
        }
        // The confirmation line appears only for source "13" and only when checked in. The HTS
        // year is appended only when the provider is in the scheme.
        if ( app.getCheckedIn() && source.equals( "13" ) ) {
          CharSequence yesNo = getText( app.getInHts() ? R.string.yes : R.string.no ) ;
          checkedInDetail += String.format( "\n\n%s: %s", getText( R.string.inhts ), yesNo ) ;
          if ( ! isNullOrEmpty( app.getHtsYear() ) && app.getInHts() ) {
            checkedInDetail += String.format( " (%s)", app.getHtsYear() ) ;
          }
        }
        contentView.setText( String.format( "%s\n\n%s", staff, checkedInDetail ) ) ;
      } else if ( source.equals( "18" ) ) {
        setTitle( R.string.pmptNewPMCPTA ) ;
        // prefix is empty before the first entry and a dashed separator afterwards, so separators
        // fall only between entries.
        StringBuilder sb = new StringBuilder() ;
        String prefix = "" ;
        String staff ;
        AppointmentDetail appDetail = ( AppointmentDetail ) this.detailItem ;
        mapLocation = appDetail ;
        staff = String.format( "%s (%s)", mapLocation.getName(), appDetail.getLicenseNo() ) ;
        // Each empty field is replaced by "   --" on the DetailEntry itself, so the parcelable's
        // entries change in place; with no entries the text is just the staff line followed by a
        // blank line.
        for ( int i = 0; i < appDetail.getEntries().size(); i ++ ) {
          DetailEntry de = appDetail.getEntries().get( i ) ;
          if ( isNullOrEmpty( de.getPharmacyName() ) ) {
            de.setPharmacyName( "   --" ) ;
          }
          if ( isNullOrEmpty( de.getAddress() ) ) {
            de.setAddress( "   --" ) ;
          }
          if ( isNullOrEmpty( de.getPhone() ) ) {
            de.setPhone( "   --" ) ;
          }
          sb.append( prefix ) ;
          sb.append( String.format( "%s: %s\n\n%s: %s\n\n%s: %s",
                                    getText( R.string.practicingOrganization ), de.getPharmacyName(),
                                    getText( R.string.practicingAddress ), de.getAddress(),
                                    getText( R.string.tel ), de.getPhone()
                                  ) ) ;
          prefix = "\n\n------------------------------------------\n\n" ;
        }
        contentView.setText( String.format( "%s\n\n%s", staff, sb.toString() ) ) ;
      } else if ( source.equals( "9" ) ) {
        // display opening hours
        setTitle( R.string.openingHour ) ;
        // Source "9" reads its own HospitalLocation rather than detailItem, so no map is shown,
        // and returning skips the dial menu.
        HospitalLocation center = intent.getParcelableExtra( "mo.gov.ssm.ssmic.k_data" ) ;
        contentView.setText( String.format( "%s\n\n%s\n\n%s",
                                            center.getName(),
                                            center.getAddress(),
                                            center.getOpeningHours()
                                          ) ) ;
        return ;
      } else if ( source.equals( getString( R.string.drugHandbook ) ) ) {
        // display drug handbook detail
        setTitle( R.string.drugHandbook ) ;
        Service service = intent.getParcelableExtra( "mo.gov.ssm.ssmic.k_data" ) ;
        String forensicClass, forensicClassDetail ;
        forensicClassDetail = service.getClassification() ;
        // Codes other than UH, PMO and OTC get no label text.
        if ( forensicClassDetail.equals( "UH" ) ) {
          forensicClass = getString( R.string.UHClass ) ;
        } else if ( forensicClassDetail.equals( "PMO" ) ) {
          forensicClass = getString( R.string.PMOClass ) ;
        } else if ( forensicClassDetail.equals( "OTC" ) ) {
          forensicClass = getString( R.string.OTCClass ) ;
        } else {
          forensicClass = "" ;
        }
        // Label and code are joined by a space; an unlisted code such as "X" becomes " X" with a
        // leading space.
        forensicClass = String.format( "%s %s", forensicClass, forensicClassDetail ) ;
        // Each of the seven fields ends with a blank line, including the last.
        contentView.setText( String.format( Locale.US, "%s: %s\n\n%s: %s\n\n%s: %s\n\n%s: %s\n\n%s: %s\n\n%s: %s\n\n%s: %s\n\n",
                                            getString( R.string.commercialName ), service.getName(),
                                            getString( R.string.pharmaceuticalForm ), service.getForm(),
                                            getString( R.string.routeOfAdmin ), service.getAdministration(),
                                            getString( R.string.activeIngredient ), service.getActiveIngredient(),
                                            getString( R.string.forensicClassification ), forensicClass,
                                            getString( R.string.chemicalClassification ), service.getChemicalClassification(),
                                            getString( R.string.manufacturer ), service.getManufacturer()
                                      ) );
        return ;
      } else if ( source.equals( "11" ) ) {
        setTitle( R.string.opStatus ) ;
        // extracting treatment number
        opStatusId = intent.getStringExtra( "mo.gov.ssm.ssmic.k_data" ) ;

        // request for book status in background
        showProgress() ;
        HospitalApi api = new HospitalApi( this ) ;
        try {
          // On a successful start the method returns and the callback fills the screen; if
          // starting throws, a message is shown and the activity finishes.
          api.getOutBook( opStatusId, new FullTextOutPatientCallback( this ) ) ;
          return ;
        } catch ( Exception e ) {
          showFormattedMessage( this.getString( R.string.errLoadData ) ) ;
        }
        finish() ;
        return ;
      } else if ( source.equals( "10" ) ) {
        // pharmacy queue
        setTitle( R.string.pharmacyStatus ) ;
        // extracting prescription number
        String prescriptionOrPharmacyCode = intent.getStringExtra( "mo.gov.ssm.ssmic.k_data" ) ;
        // Anything other than exactly 12 characters counts as having no usable number.
        if ( prescriptionOrPharmacyCode.length() != 12 ) {
          pharmacyPrefix = "" ;
          pharmacyCode = "" ;
        } else {
          pharmacyCode = prescriptionOrPharmacyCode.substring( 8, 12 ) ;
          pharmacyPrefix = prescriptionOrPharmacyCode.substring( 0, 8 ) ;
        }

        // request for status in background
        loadPharmacyStatus() ;
        return ;
      } else if ( source.equals( "12" ) ) {
        setTitle( R.string.erStatus ) ;
        // extracting treatment number
        erStatusId = intent.getStringExtra("mo.gov.ssm.ssmic.k_data");

        // request for status in background
        showProgress();
        HospitalApi api = new HospitalApi(this);
        try {
          // Same flow as source "11": return on success, otherwise show a message and finish.
          api.getEmr( erStatusId, new FullTextEmrCallback(this) );
          return ;
        } catch (Exception e) {
          showFormattedMessage( this.getString( R.string.errLoadData ) ) ;
        }
        finish() ;
        return ;
      } else {
        // An unrecognised source leaves the title and text unset and skips the phone tail.
        return ;
      }
      // Reached only by sources "3", "4", "8", "13", "14" and "18", each of which assigned
      // mapLocation; the result becomes the number used by the dial action.
      phoneNumber = extractDigits( mapLocation.getPhone() ) ;
    }
  }

  //---------------------------------------------------------------------------------------------------------------
  @Override
  public boolean onCreateOptionsMenu( Menu menu ) {
    // Source "10" always gets refresh instead of dial; any other source gets dial only when
    // onCreate set phoneNumber.
    if ( source.equals( "10" ) ) {
      getMenuInflater().inflate( R.menu.full_text_refresh, menu ) ;
    } else if ( phoneNumber != null ) {
      getMenuInflater().inflate( R.menu.dial, menu ) ;
    }
    return super.onCreateOptionsMenu(menu) ;
  }

  //---------------------------------------------------------------------------------------------------------------
  @Override
  public boolean onOptionsItemSelected( MenuItem item ) {
    int id = item.getItemId();
    switch ( id ) {
      case R.id.dial:
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        Uri number = Uri.parse( "tel:" + phoneNumber ) ;
        Intent callIntent = new Intent( Intent.ACTION_DIAL, number ) ;
        startActivity( callIntent ) ;
        return true;
      case R.id.refresh:
        loadPharmacyStatus() ;
        return true;
      default:
        return super.onOptionsItemSelected( item ) ;
    }
  }

}
