package AppContext;

/**
 * Told once when the thing it was handed to (a dialog, a page, a loading step) has closed.
 */
public interface CloseListener {
    void onComplete();
}
