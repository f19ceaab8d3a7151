package app.launcher;

/**
 * Hears a game page's life as its web bridge reports it: started, finished (page loaded),
 * stopped, and the left/right values it updates.
 */
public interface Listener {
    void onStart();

    void onFinish();

    void onStop();

    void onUpdate(double left, double right);
}
