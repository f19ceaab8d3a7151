package app.net;

import android.content.Context;
import android.net.Uri;

import app.device.util.RequestHolder;

import json.JsonObjectWrapper;
import json.JsonValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.nio.charset.StandardCharsets;

/**
 * One JSON POST to a backend address. execute sends the body, records the reply's status code in
 * the status object and hands back the parsed reply body, the reply's extra fields and the
 * server's retry-after value in seconds (0 when absent). Any transport failure is an IOException.
 */
public abstract class NetworkRequest2 {
    public final Context context;
    public final Uri uri;
    public final JsonValue body;

    /**
     * Per-attempt retry delays in milliseconds; null uses the subclass's fixed schedule.
     */
    public long[] retryDelays;

    public int timeoutMillis = 30000;

    /** Extra request properties (header name → value), sent with the request. */
    public final HashMap<String, String> options = new HashMap<>();

    /** Adds a request property sent with this request. */
    public void setOption(String name, String value) {
        options.put(name, value);
    }

    public NetworkRequest2(Context context, Uri uri, JsonValue body) {
        this.context = context;
        this.uri = uri;
        this.body = body;
    }

    public RequestHolder execute(JsonObjectWrapper status) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.uri.toString()).openConnection();
        try {
            connection.setConnectTimeout(this.timeoutMillis);
            connection.setReadTimeout(this.timeoutMillis);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> option : options.entrySet()) {
                connection.setRequestProperty(option.getKey(), option.getValue());
            }
            byte[] bytes = String.valueOf(this.body).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            status.putInt(code, "code");
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : readAll(in);
            JsonObjectWrapper reply = JsonObjectWrapper.parse(text, false);
            int retryAfter = 0;
            String header = connection.getHeaderField("Retry-After");
            if (header != null) {
                try {
                    retryAfter = Integer.parseInt(header.trim());
                } catch (NumberFormatException ignored) {
                    retryAfter = 0;
                }
            }
            JsonValue data = reply != null ? new JsonValue(reply) : new JsonValue(text);
            return new RequestHolder(data, JsonObjectWrapper.newEmpty(), retryAfter);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = stream.read(chunk)) != -1) buffer.write(chunk, 0, n);
            return buffer.toString("UTF-8");
        }
    }
}
