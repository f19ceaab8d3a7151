package net;

/**
 * Receives the outcome of one pay SDK request: the parsed reply, or the exception that ended it.
 */
public interface RequestCallback<T> {
    void onSuccess(T response);

    void onError(Exception exception);
}
