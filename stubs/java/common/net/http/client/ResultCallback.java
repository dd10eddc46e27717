/*
 * Stand-in for the outside HTTP library's result callback (not served by any registry).
 */
package common.net.http.client;

public interface ResultCallback {
    /**
     * @param result the reply (the body text, or a JSONObject for a client made with textReply = false)
     * @param status 0 on success, 90001 with no network, the HTTP code of an error reply
     */
    void onResult(Object result, int status);
}
