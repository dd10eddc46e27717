/*
 * Queries the radiology service by key, either for a queue list or for a sequence entry. Each
 * method posts the key and wraps the caller's callback in a parser for that reply.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Centralized class to communicate with Radiation management
 */
public class RadiationApi
    extends BaseApi
{
    /**
     * Create RadiationApi instance
     *
     * @param context   Application context
     */
    public RadiationApi(Context context)
    {
        super(context);
    }


    // Common Web APIs
    public void getRadQueue(String radKey, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        // The same key goes out as rt here but as rk in getRadSeq.
        httpRequest.add("rt", radKey);
        // RadQueueCallback turns the reply into a list of SEQ strings.
        httpRequest.post("radi/GetRadQueue.ashx", new RadQueueCallback(this, resultCallback));
    }

    public void getRadSeq(String radKey, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        httpRequest.add("rk", radKey);
        // RadSeqCallback turns the reply into a single Reservation built from the first entry.
        httpRequest.post("radi/GetRadSeq.ashx", new RadSeqCallback(this, resultCallback));
    }
}
