package mo.gov.ssm.ssmic.api;

import e.a.a.a.c_2;

/**
 * Passes the result and code through unchanged. The TopicApi reference is stored but never read
 * here.
 */
class SubscribeCallback implements c_2 {
    final TopicApi api;
    final c_2 callback;

    SubscribeCallback(TopicApi topicApi, c_2 resultCallback) {
        api = topicApi;
        callback = resultCallback;
    }

    @Override // e.a.a.a.c_2
    public void a(Object result, int code) {
        callback.a(result, code);
    }
}
