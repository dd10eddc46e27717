package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Centralized class to communicate with Education web server
 */
public class EducationApi
        extends BaseApi {
    /**
     * Create EducationApi instance
     *
     * @param context Application context
     */
    public EducationApi(Context context) {
        super(context);
    }

    // Common Web APIs

    /**
     * Fetch education list
     *
     * @param resultCallback Result callback
     */
    public void getEducation(ResultCallback resultCallback) {
        // Sends the current locale tag. EducationCallback flattens the grouped response into one
        // list.
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        httpRequest.add("l", PreferencesManager.getInstance().getLocaleTag());
        httpRequest.post("education/GetEducation.ashx", new EducationCallback(this, resultCallback));
    }

}
