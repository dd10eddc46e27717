/*
 * Sends three private-medical searches that share the license number, name, address and hts
 * filters plus the locale tag. The two professionals searches also send a type code and set
 * professionalFlag before they build their callback, because each callback copies the flag in its
 * constructor and tags every parsed record with it. Setting the flag after the callback is built
 * would give that request the previous request's value.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class PrivateMedicalApi extends BaseApi {
    /**
     * Shared across requests: each professionals request sets it and its callback keeps that value.
     * It is null until the first such call, and getPoliclinics never sets it.
     */
    Boolean professionalFlag = null;

    public PrivateMedicalApi(Context context) {
        super(context);
    }

    public void getPoliclinics(String licenseNo, String person, String address, String hts, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.add("lno", licenseNo);
        client.add("nm", person);
        client.add("adr", address);
        client.add("hts", hts);
        client.post("privateMedical/getPoliclinic.ashx", new PoliclinicCallback(this, callback));
    }

    public void getPharmacyProfessionals(String pt, String licenseNo, String person, String address, String hts, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.add("pt", pt);
        client.add("lno", licenseNo);
        client.add("nm", person);
        client.add("adr", address);
        client.add("hts", hts);
        // This endpoint always marks its records as not checked in.
        professionalFlag = false;
        client.post("privateMedical/GetPharmacyProfessionals02.ashx", new PharmacyProfessionalCallback(this, callback));
    }

    public void getProfessionals(String pt, String licenseNo, String person, String address, String hts, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.add("pt", pt);
        client.add("lno", licenseNo);
        client.add("nm", person);
        client.add("adr", address);
        client.add("hts", hts);

        // pt must not be null here, since equals is called on it. "PMC", "PTA" and "PMCPTA" give
        // false, and any other type code gives true. A null pt throws before the request is
        // posted.
        professionalFlag =
                !pt.equals("PMC") && !pt.equals("PTA") &&
                !pt.equals("PMCPTA");

        client.post("privateMedical/getProfessionals.ashx", new ProfessionalCallback(this, callback));
    }
}
