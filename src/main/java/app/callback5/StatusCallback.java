package app.callback5;

/**
 * Callback contract with ready, done and error hooks, all without arguments.
 */
public interface StatusCallback {
    void onReady();
    void onDone();
    void onError();
}
