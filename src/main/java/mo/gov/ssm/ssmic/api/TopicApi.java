/*
 * Subscribes to or unsubscribes from a named topic by posting the common fields and the topic to
 * one of two fcm endpoints. Each call uses a new client and keeps no state.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Subscribe and unsubscribe differ only in endpoint and callback. Both add the common field
 * before the topic.
 */
public class TopicApi extends BaseApi {
    public TopicApi(Context context) {
        super(context);
    }

    public void subscribeTopic(String topic, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        addCommonField(client);
        // The topic goes under the form key "024", and both calls use the same key.
        client.add("024", topic);
        client.post("fcm/SubscribeTopic.ashx", new SubscribeCallback(this, callback));
    }

    public void unsubscribeTopic(String topic, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        addCommonField(client);
        client.add("024", topic);
        client.post("fcm/UnsubscribeTopic.ashx", new UnsubscribeCallback(this, callback));
    }
}
