/*
 * Callbacks for network loss, availability and reset events.
 */
package app.network8;

public interface NetworkListener {
    void onLost();

    void onAvailable();

    void onReset();
}
