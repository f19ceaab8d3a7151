package app.callback5;

/**
 * Callback contract for a task ending in success or error.
 */
public interface TaskDoneCallback {
    void onDone();

    void onError();
}
