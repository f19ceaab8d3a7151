package app.launcher;

/**
 * A {@link Listener} that also hears the game page's other events (the bridge checks for this
 * type before passing them on). Events a listener does not handle default to nothing.
 */
public interface ExtendedListener extends Listener {
    void onReady();

    void onPause();

    void onResume();

    void onClose();

    default void onOpen() {
    }

    default void onCancel() {
    }

    default void onRetry() {
    }
}
