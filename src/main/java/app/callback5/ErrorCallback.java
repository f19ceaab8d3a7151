/*
 * Callback contract reporting completion, or failure with a message string.
 */
package app.callback5;

public interface ErrorCallback {
    void onDone();
    void onError(String message);
}
