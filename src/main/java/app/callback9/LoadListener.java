/*
 * Callback with separate notifications for a completed load and a failed one.
 */
package app.callback9;

public interface LoadListener {

    void onLoaded();

    void onFailed();
}
