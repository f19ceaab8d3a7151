package app.engine;

import app.bridge.ResultListener;

/**
 * Posts a {@link BackgroundColorTask} for the received alpha to the host's web view.
 */
public final class BackgroundAlphaListener implements ResultListener {
    public final GameWebHost host;

    public BackgroundAlphaListener(GameWebHost host) {
        this.host = host;
    }

    @Override
    public final void onResult(int color) {
        GameWebHost owner = host;
        Runnable task = new BackgroundColorTask(color, owner);
        // Posted to the view's message queue, so the colour change runs on the view's thread.
        owner.webView.post(task);
    }
}
