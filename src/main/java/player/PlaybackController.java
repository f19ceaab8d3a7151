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
}
