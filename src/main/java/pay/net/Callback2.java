package pay.net;

/**
 * T is the response type: onSuccess gets the parsed response as T (its implementors take
 * PayConfigResponse, CheckSumResponse, OrderInfo, ...).
 */
public interface Callback2<T> {
    void onSuccess(T response);
    void onError(Exception e);
}
