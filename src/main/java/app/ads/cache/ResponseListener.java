package app.ads.cache;

/**
 * Receives the outcome of one gateway request: the parsed reply, or the exception that ended it.
 */
public interface ResponseListener<T> {
    default void onSuccess(T response) {
        onResponse(response);
    }

    default void onFailure(Exception e) {
        onError(e);
    }

    /** The name some implementers write for {@link #onSuccess}; the callers call onSuccess. */
    default void onResponse(Object response) {
    }

    /** The name some implementers write for {@link #onFailure}; the callers call onFailure. */
    default void onError(Exception e) {
    }
}
