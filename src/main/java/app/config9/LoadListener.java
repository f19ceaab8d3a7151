/*
 * Receives start, success and failure notifications for a load, none of which takes arguments.
 */
package app.config9;

public interface LoadListener {
    void onFailure();

    void onStart();

    void onSuccess();
}
