package pay.net;

/**
 * T is not used by either method. onSuccess gets an untyped response, which callers cast
 * themselves.
 */
public interface Callback2<T> {
    void onSuccess(Object response);
    void onError(Exception e);
}
