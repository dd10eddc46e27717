/*
 * Sends pharmacy searches by map location, for night service and by a set of filters. Each uses a
 * new service client with the locale tag as its first field, and each endpoint's reply goes to its
 * own callback wrapper around the caller's callback. No state is kept between calls.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class PharmacyApi extends BaseApi {
    public PharmacyApi(Context context) {
        super(context);
    }

    public void getPharmacyByLocation(LatLng location, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        // Coordinates become text by string concatenation, so 22.19 goes as "22.19", while a value
        // smaller than 0.001 in size would go in exponent form such as "1.0E-4".
        client.add("lat", location.latitude + "");
        client.add("lng", location.longitude + "");
        client.post("pharmacy/GetByLocation.ashx", new ClinicListGeoCallback(this, callback));
    }

    /**
     * Needs no input but the locale, and its reply uses the plain list callback rather than the
     * geo one.
     */
    public void getNightPharmacy(ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.post("pharmacy/GetNight.ashx", new ClinicListCallback(this, callback));
    }

    /**
     * All five filters are passed exactly as given, including null or empty ones. only24 is passed
     * as a string, not a boolean.
     */
    public void searchPharmacy(String name, String addr, String wa, String pmctype, String only24, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.add("n", name);
        client.add("addr", addr);
        client.add("wa", wa);
        client.add("pmctype", pmctype);
        client.add("only24", only24);
        client.post("pharmacy/GetByCondition.ashx", new ClinicListFullCallback(this, callback));
    }
}
