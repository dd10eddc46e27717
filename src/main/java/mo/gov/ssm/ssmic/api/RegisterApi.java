/*
 * Sends the registration steps to the service server: requesting a code, resending it and
 * registering. Each call adds the common field first, then applicant fields under numbered keys,
 * and posts to its own healthclub2020 endpoint. The wrapped callbacks forward the server result
 * unchanged.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Applicant;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Centralized class to communicate with Register management
 */
public class RegisterApi
        extends BaseApi
{
    /**
     * Create RegisterApi instance
     *
     * @param context   Application context
     */
    public RegisterApi(Context context)
    {
        super(context);
    }


    // Common Web APIs
    public void sendCode(Applicant applicant, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        addCommonField(httpRequest);
        // Concatenation turns the birth year into text, because every field is added as a string.
        httpRequest.add("014", applicant.getBirthYear() + "");
        httpRequest.add("013", applicant.getGender());
        httpRequest.add("017", applicant.getPhone());

        httpRequest.post("healthclub2020/SendCode.ashx", new SendCodeCallback(this, resultCallback));
    }

    /**
     * Sends only the phone number and verification code, without birth year or gender.
     */
    public void resendCode(Applicant applicant, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        addCommonField(httpRequest);
        httpRequest.add("017", applicant.getPhone());
        httpRequest.add("020", applicant.getVerificationCode());

        httpRequest.post("healthclub2020/ResendCode.ashx", new ResendCodeCallback(this, resultCallback));
    }

    /**
     * Sends the same three fields as sendCode and differs only in the endpoint; no verification
     * code is included.
     */
    public void register(Applicant applicant, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        addCommonField(httpRequest);
        httpRequest.add("014", applicant.getBirthYear() + "");
        httpRequest.add("013", applicant.getGender());
        httpRequest.add("017", applicant.getPhone());

        httpRequest.post("healthclub2020/Register.ashx", new RegisterCallback(this, resultCallback));
    }

}
