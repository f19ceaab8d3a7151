package player;

import app.dispatch2.ActivityHost;

import android.content.Context;

/**
 * Controller contract that also binds and unbinds LoginListener callbacks.
 */
public interface PlaybackController {
    void start(ActivityHost host, String text, int id, boolean flag);

    void destroy();

    void init(Context context, boolean flag);

    void bind(LoginListener listener);

    void unbind(LoginListener listener);

    void pause();

    /**
     * The query the account-switch screen starts for the account it leaves (its mid and uid). What is
     * queried the tree doesn't say and nothing answers it, so nothing is asked.
     */
    static void queryState(String mid, String uid) {
    }
}
