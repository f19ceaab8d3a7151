package app.ads.cache;

/**
 * Receives the outcome of one gateway request: the parsed reply, or the exception that ended it.
 */
public interface ResponseListener<T> {
    void onSuccess(T response);

    void onFailure(Exception e);
}
