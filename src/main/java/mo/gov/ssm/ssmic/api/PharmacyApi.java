package mo.gov.ssm.ssmic.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import e.a.a.a.a_2;
import e.a.a.a.c_2;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Each call builds a new client from the current context and attaches the locale tag read at call
 * time.
 */
public class PharmacyApi extends BaseApi {
    public PharmacyApi(Context context) {
        super(context);
    }

    /**
     * Coordinates are sent as decimal text through string concatenation, so 22.19 becomes "22.19".
     * Results go through ClinicListGeoCallback.
     */
    public void getPharmacyByLocation(LatLng location, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("l", PreferencesManager.getInstance().getLocaleTag());
        client.a("lat", location.latitude + "");
        client.a("lng", location.longitude + "");
        client.a("pharmacy/GetByLocation.ashx", new ClinicListGeoCallback(this, callback));
    }

    public void getNightPharmacy(c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("l", PreferencesManager.getInstance().getLocaleTag());
        client.a("pharmacy/GetNight.ashx", new ClinicListCallback(this, callback));
    }

    /**
     * All six filters are passed exactly as given, including null or empty ones. only24 is passed
     * as a string, not a boolean.
     */
    public void searchPharmacy(String name, String addr, String wa, String pmctype, String only24, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("l", PreferencesManager.getInstance().getLocaleTag());
        client.a("n", name);
        client.a("addr", addr);
        client.a("wa", wa);
        client.a("pmctype", pmctype);
        client.a("only24", only24);
        client.a("pharmacy/GetByCondition.ashx", new ClinicListFullCallback(this, callback));
    }
}
