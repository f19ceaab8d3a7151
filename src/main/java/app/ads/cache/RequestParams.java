package app.ads.cache;

import java.util.Map;

/**
 * What one gateway request sends: the server ({@link #baseUrl}) and {@link #path} it posts to, the paying user's
 * id, the form fields, and the listener that receives the parsed reply.
 */
public final class RequestParams<T> {
    public String baseUrl = "";
    public String path = "";
    public String uid;
    public Map<String, String> params;
    public ResponseListener<T> listener;
}
