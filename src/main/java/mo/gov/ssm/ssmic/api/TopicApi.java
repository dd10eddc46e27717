package mo.gov.ssm.ssmic.api;

import android.content.Context;

import e.a.a.a.a_2;
import e.a.a.a.c_2;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Subscribe and unsubscribe differ only in endpoint and callback. Both add the common headers
 * before the topic.
 */
public class TopicApi extends BaseApi {
    public TopicApi(Context context) {
        super(context);
    }

    public void subscribeTopic(String topic, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        addCommonHeaders(client);
        // Both requests send the topic under the key "024".
        client.a("024", topic);
        client.a("fcm/SubscribeTopic.ashx", new SubscribeCallback(this, callback));
    }

    public void unsubscribeTopic(String topic, c_2 callback) {
        a_2 client = ServiceClients.createServiceClient(getContext());
        addCommonHeaders(client);
        client.a("024", topic);
        client.a("fcm/UnsubscribeTopic.ashx", new UnsubscribeCallback(this, callback));
    }
}
