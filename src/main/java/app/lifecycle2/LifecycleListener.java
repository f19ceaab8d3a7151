package app.lifecycle2;

/**
 * Observer of the foreground and background changes reported by AppStateTracker.
 */
public
interface LifecycleListener
{

    void onBackground();

    // called with true when the app comes to the foreground, false when it leaves it
    void onVisibilityChanged(final boolean isInForeground);
}
