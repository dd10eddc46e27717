/*
 * Shows a location on a map and offers a dial action in the action bar, based on data requested
 * from CtsApi. onCreate shows progress and calls getServiceInfo with a CtsOpeningHourCallback; if
 * that call throws, it shows an error and finishes the activity. onMapReady needs location to be
 * non-null, and onCreateOptionsMenu adds the dial item only when phoneNumber is non-null, keeping
 * the Menu it receives in menu.
 */
package mo.gov.ssm.ssmic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import mo.gov.ssm.ssmic.api.CtsApi;
import mo.gov.ssm.ssmic.base.BaseActivity;

@SuppressLint("NewApi") public class CtsOpeningHourActivity
extends 
    BaseActivity
implements 
    OnMapReadyCallback
{
    private CtsApi hourLoader;
    CtsOpeningHourActivity activity;
    com.google.android.gms.maps.model.LatLng location;
    Menu menu;
    MapFragment mapFragment;
    String phoneNumber;
    
    @Override
    public void onMapReady(GoogleMap map)
    {
        map.getUiSettings().setMapToolbarEnabled(false); 
        // The camera is centred on location at zoom level 15, and the marker is then placed at the
        // same point.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0F));
        
        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
        markerOptions.position(location);
        
        map.addMarker(markerOptions);
    }
    
    @Override    
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        
        setContentView(R.layout.cts_opening_hour);
        
        activity = this;
        
        // menu stays null until onCreateOptionsMenu stores the Menu it is given.
        menu = null;
        
        this.showProgress();
        
        hourLoader = new CtsApi(this);

        try { hourLoader.getServiceInfo(new CtsOpeningHourCallback(this)); }
        catch (Exception e) 
        {
            showFormattedMessage(getString(R.string.errLoadData));
            activity.finish();
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu pMenu) 
    {
        // When phoneNumber is null, R.menu.dial is not inflated, so no dial item is added from it.
        if (phoneNumber != null) 
        {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.dial, pMenu);
        }
        
        menu = pMenu;
        
        return super.onCreateOptionsMenu(pMenu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        // Handle item selection
        
        switch (item.getItemId()) 
        {
            case R.id.dial:
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call.
                Uri number = Uri.parse("tel:" + phoneNumber);
                Intent dial = new Intent(Intent.ACTION_DIAL, number);
                startActivity(dial);
                return true;
        
          default:
              return super.onOptionsItemSelected(item);
        }
    }
}
