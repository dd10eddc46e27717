package mo.gov.ssm.ssmic.api;

import android.content.Context;

import e.a.a.a.a_2;
import e.a.a.a.c_2;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class PrivateMedicalApi extends BaseApi {
    /**
     * Shared across requests: each professionals request sets it and its callback reads it later.
     * It is null until the first such call, and getPoliclinics never sets it.
     */
    Boolean professionalFlag = null;

    public PrivateMedicalApi(Context context) {
        super(context);
    }

    public void getPoliclinics(String licenseNo, String person, String address, String hts, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("l", PreferencesManager.getInstance().getLocaleTag());
        client.a("lno", licenseNo);
        client.a("nm", person);
        client.a("adr", address);
        client.a("hts", hts);
        client.a("privateMedical/getPoliclinic.ashx", new PoliclinicCallback(this, callback));
    }

    public void getPharmacyProfessionals(String pt, String licenseNo, String person, String address, String hts, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("l", PreferencesManager.getInstance().getLocaleTag());
        client.a("pt", pt);
        client.a("lno", licenseNo);
        client.a("nm", person);
        client.a("adr", address);
        client.a("hts", hts);
        // Pharmacy-professional records always get false for checked-in.
        professionalFlag = false;
        client.a("privateMedical/GetPharmacyProfessionals02.ashx", new PharmacyProfessionalCallback(this, callback));
    }

    public void getProfessionals(String pt, String licenseNo, String person, String address, String hts, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("l", PreferencesManager.getInstance().getLocaleTag());
        client.a("pt", pt);
        client.a("lno", licenseNo);
        client.a("nm", person);
        client.a("adr", address);
        client.a("hts", hts);

        // The flag is true for every type except PMC, PTA and PMCPTA. A null pt throws here,
        // before the endpoint call is made.
        professionalFlag =
                !pt.equals("PMC") && !pt.equals("PTA") &&
                !pt.equals("PMCPTA");

        client.a("privateMedical/getProfessionals.ashx", new ProfessionalCallback(this, callback));
    }
}
