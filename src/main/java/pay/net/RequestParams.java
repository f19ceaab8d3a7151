/*
 * Mutable holder for one request's path, base URL, form fields, user id and result listener.
 */
package pay.net;

import StringDecoder.StringDecoder;

import java.util.Map;

/**
 * 请求参数类
 */
public final class RequestParams<T>
{
    public String path = StringDecoder.decode("");
    public Callback2<T> listener;
    public String baseUrl = StringDecoder.decode("");
    public Map<String, String> fields;
    public String userId;
}
