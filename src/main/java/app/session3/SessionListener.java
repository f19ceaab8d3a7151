/*
 * Callback run by ListenerNotifier after SessionTracker reports a foreground or background change.
 */
package app.session3;

public interface SessionListener {
    void onSessionChanged();
}
