package app.callback5;

/**
 * Callback contract signalling that work started and later finished.
 */
public interface StartCallback {
    void onStart();
    void onDone();
}
