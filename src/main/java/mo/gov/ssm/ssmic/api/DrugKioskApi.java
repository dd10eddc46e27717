package mo.gov.ssm.ssmic.api;

import android.content.Context;

import e.a.a.a.a_2;
import e.a.a.a.c_2;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class DrugKioskApi extends BaseApi {
    public DrugKioskApi(Context context) {
        super(context);
    }

    /**
     * Only the medical-code lookup sends the locale tag. The name and prescription lookups send no
     * "l" value.
     */
    public void getDrugByMedicalCode(String code, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("l", PreferencesManager.getInstance().getLocaleTag());
        client.a("medcod", code);
        client.a("drugkiosk/GetByMedicalCode.ashx", new DeviceImageCallback(this, callback));
    }

    public void getDrugByName(String name, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("n", name);
        client.a("drugkiosk/GetByName.ashx", new DeviceNameListCallback(this, callback));
    }

    /**
     * The prescription number stays a string, so any leading zeros are kept as entered.
     */
    public void getDrugByPrescription(String number, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        client.a("prenbr", number);
        client.a("drugkiosk/GetByPrescription.ashx", new DeviceNameListCallbackAlt(this, callback));
    }
}
