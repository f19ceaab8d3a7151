/*
 * Immutable record of an HTTP result: URL, headers, status code, body and content type.
 */
package app.slide;

import java.util.Map;

public final class RequestResult2 {
    public final String body;
    public final String contentType;
    public final int code;
    public final Map<String, Object> headers;
    public final String url;

    /**
     * Arguments come in the order url, headers, code, body, contentType, which differs from the
     * field order.
     */
    public RequestResult2(String url, Map headers, int code, String body, String contentType) {
        this.code = code;
        this.url = url;
        this.body = body;
        this.contentType = contentType;
        this.headers = headers;
    }
}
