/*
 * Uploads self-measured health data to the service server, either a full set of readings or a
 * single pregnancy blood glucose value. Both methods turn the measurement time into a
 * yyyyMMddHHmmss string and add the common field and the code. They then post their values as
 * numbered string fields to a selfhealth endpoint. The wrapped callbacks pass the server result
 * and error code through unchanged.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.GlucoseMeasurement;
import mo.gov.ssm.ssmic.model.Reading;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Centralized class to communicate with Health Record management
 */
public class HealthRecordApi
        extends BaseApi
{
    /**
     * Create HealthRecordApi instance
     *
     * @param context   Application context
     */
    public HealthRecordApi(Context context)
    {
        super(context);
    }


    // Saving Web APIs
    public void saveReadings(Reading reading, ResultCallback resultCallback) {
        // Calendar months start at 0, hence the +1, and every part after the year is zero-padded;
        // for example, month index 2 with day 5 gives 0305. Locale.US keeps the digits in ASCII
        // whatever the device locale is.
        String timestamp = String.format(Locale.US, "%d%02d%02d%02d%02d%02d",
                reading.getTimestamp().get(Calendar.YEAR),
                reading.getTimestamp().get(Calendar.MONTH) + 1,
                reading.getTimestamp().get(Calendar.DAY_OF_MONTH),
                reading.getTimestamp().get(Calendar.HOUR_OF_DAY),
                reading.getTimestamp().get(Calendar.MINUTE),
                reading.getTimestamp().get(Calendar.SECOND));

        // A new client is created for each call, so no request state is shared between saves.
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        // The common field is added before the reading fields.
        addCommonField(httpRequest);
        httpRequest.add("001", reading.getCode());
        httpRequest.add("002", timestamp);
        // Numbers are sent as strings by concatenation, so 120 goes out as "120.0".
        httpRequest.add("003", reading.getHeight() + "");
        httpRequest.add("004", reading.getWeight() + "");
        httpRequest.add("005", reading.getBmi() + "");
        httpRequest.add("006", reading.getDiastolic() + "");
        httpRequest.add("007", reading.getSystolic() + "");
        httpRequest.add("008", reading.getPulse() + "");
        httpRequest.add("011", reading.getGlucose() + "");
        httpRequest.add("012", reading.getHours() + "");
        // These two fields are fixed for every reading: 009 is sent empty and 010 is always app.
        httpRequest.add("009", "");
        httpRequest.add("010", "app");

        // SaveReadingsCallback forwards the reply to the caller without parsing it.
        httpRequest.post("selfhealth/SaveReadingsB.ashx", new SaveReadingsCallback(this, resultCallback));
    }

    /**
     * Uses the same timestamp format as saveReadings. The value goes under "011" and the time
     * slot under "021".
     */
    public void savePregnancyBg(GlucoseMeasurement measurement, ResultCallback resultCallback) {
        String timestamp = String.format(Locale.US, "%d%02d%02d%02d%02d%02d",
                measurement.getDate().get(Calendar.YEAR),
                measurement.getDate().get(Calendar.MONTH) + 1,
                measurement.getDate().get(Calendar.DAY_OF_MONTH),
                measurement.getDate().get(Calendar.HOUR_OF_DAY),
                measurement.getDate().get(Calendar.MINUTE),
                measurement.getDate().get(Calendar.SECOND));

        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        addCommonField(httpRequest);
        httpRequest.add("001", measurement.getCode());
        httpRequest.add("002", timestamp);
        // Concatenation turns the value and the time slot into text before they are added.
        httpRequest.add("011", measurement.getValue() + "");
        httpRequest.add("021", measurement.getTimeSlot() + "");

        // SavePregnancyCallback forwards the reply to the caller unchanged.
        httpRequest.post("selfhealth/SavePregnancyBG.ashx", new SavePregnancyCallback(this, resultCallback));
    }

}
