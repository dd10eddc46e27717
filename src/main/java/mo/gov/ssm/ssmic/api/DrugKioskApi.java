/*
 * Sends drug kiosk lookups by medical code, by name or by prescription number. Each call builds a
 * new service client, adds its form fields, posts to one endpoint and wraps the caller's callback
 * in a parser for the reply. The calls share no state, so they can run in any order.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class DrugKioskApi extends BaseApi {
    public DrugKioskApi(Context context) {
        super(context);
    }

    public void getDrugByMedicalCode(String code, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        // Only the medical-code lookup sends the locale tag; the name and prescription lookups
        // send their single field alone.
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.add("medcod", code);
        client.post("drugkiosk/GetByMedicalCode.ashx", new DeviceImageCallback(this, callback));
    }

    public void getDrugByName(String name, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("n", name);
        client.post("drugkiosk/GetByName.ashx", new DeviceNameListCallback(this, callback));
    }

    public void getDrugByPrescription(String number, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("prenbr", number);
        client.post("drugkiosk/GetByPrescription.ashx", new DeviceNameListCallback(this, callback));
    }
}
