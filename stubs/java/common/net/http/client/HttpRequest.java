/*
 * Stand-in for the outside HTTP library's request (not served by any registry): a real form POST to
 * base URL + path on a background thread; the reply goes to the callback on the main thread.
 */
package common.net.http.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "http-request");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger PENDING = new AtomicInteger();

    private final String baseUrl;
    private final boolean textReply;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest(Context context, String baseUrl) {
        this(context, baseUrl, true);
    }

    /** @param textReply true: the callback gets the body text; false: the body parsed as a JSONObject. */
    public HttpRequest(Context context, String baseUrl, boolean textReply) {
        this.baseUrl = baseUrl;
        this.textReply = textReply;
    }

    public void add(String key, String value) {
        fields.put(key, value);
    }

    public void header(String name, String value) {
        headers.put(name, value);
    }

    public void post(String path, ResultCallback callback) {
        PENDING.incrementAndGet();
        EXECUTOR.execute(() -> {
            try {
                Object result = null;
                int status;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    for (Map.Entry<String, String> h : headers.entrySet()) {
                        connection.setRequestProperty(h.getKey(), h.getValue());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(encodeFields().getBytes(StandardCharsets.UTF_8));
                    }
                    status = connection.getResponseCode();
                    if (status >= 200 && status < 300) {
                        String body = read(connection.getInputStream());
                        result = textReply ? body : new JSONObject(body);
                        status = 0;
                    }
                } catch (org.json.JSONException e) {
                    status = 90002;
                } catch (java.io.IOException e) {
                    status = 90001;
                }
                final Object reply = result;
                final int code = status;
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onResult(reply, code));
                }
            } finally {
                PENDING.decrementAndGet();
            }
        });
    }

    /** The number of requests whose reply has not been handed to the main thread yet. */
    public static int pending() {
        return PENDING.get();
    }

    private String encodeFields() throws java.io.UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(f.getValue() == null ? "" : f.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
        in.close();
        return buffer.toString("UTF-8");
    }
}
