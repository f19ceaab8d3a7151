package app.svga;

/**
 * Implementers must handle all four callbacks; nothing here fixes their order.
 */
public interface LifecycleListener {
    void onResume();
    void onDestroy();
    void onPause();
    void onStop();
}
