/*
 * Forwards the unsubscribe reply and its code unchanged to the caller's callback, with no parsing
 * and no switch to another thread.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class UnsubscribeCallback implements ResultCallback {
    final TopicApi api;
    final ResultCallback callback;

    UnsubscribeCallback(TopicApi topicApi, ResultCallback resultCallback) {
        api = topicApi;
        callback = resultCallback;
    }

    @Override
    public void onResult(Object result, int code) {
        callback.onResult(result, code);
    }
}
