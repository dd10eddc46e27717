/*
 * Builds the health code requests sent to the service server: button status, code info by pan,
 * code verification and location logging. Each method creates a fresh service client, adds its
 * numbered fields and posts to one healthcode endpoint. The callback it passes hands the raw
 * result and error code straight on to the caller. Only getInfo and logLoc add the common field
 * from BaseApi.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Centralized class to communicate with Health Code management
 */
public class HealthCodeApi
        extends BaseApi {
    /**
     * Create HealthCodeApi instance
     *
     * @param context Application context
     */
    public HealthCodeApi(Context context) {
        super(context);
    }

    // Common Web APIs
    public void getBtnStatus(ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());

        // The request body is empty: no common field, locale or other parameter is added.
        httpRequest.post("healthcode/GetBtnStatus.ashx", new ButtonStatusCallback(this, resultCallback));
    }


    /**
     * Sends the common field, the locale tag and pan as "025".
     */
    public void getInfo(String pan, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        addCommonField(httpRequest);
        httpRequest.add("l", PreferencesManager.getInstance().getLocaleTag());

        httpRequest.add("025", pan);
        httpRequest.post("healthcode/GetInfo.ashx", new HealthCodeInfoCallback(this, resultCallback));
    }

    /**
     * No common field. Here "031" carries caId and "030" carries serial.
     */
    public void verifyCode(String caId, String serial, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());

        httpRequest.add("031", caId);
        httpRequest.add("030", serial);
        httpRequest.post("healthcode/VerifyCode.ashx", new VerifyCodeCallback(this, resultCallback));
    }

    /**
     * All four values are sent as the caller passes them, with no formatting or checks.
     */
    public void logLoc(String code, String dt, String lat, String lng, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        addCommonField(httpRequest);

        // Keys belong to each endpoint. Here 030 and 031 hold code and dt, while in verifyCode
        // they hold serial and caId.
        httpRequest.add("030", code);
        httpRequest.add("031", dt);
        httpRequest.add("032", lat);
        httpRequest.add("033", lng);
        httpRequest.post("healthcode/LogLoc.ashx", new LogLocCallback(this, resultCallback));
    }

}
