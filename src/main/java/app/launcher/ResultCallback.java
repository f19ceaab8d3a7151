package app.launcher;

/**
 * Hears how WebLoader's start of a game session ended.
 */
public interface ResultCallback {
    void onFailure();

    void onSuccess();
}
