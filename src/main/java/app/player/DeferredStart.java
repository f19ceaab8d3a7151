/*
 * Saved by startWhenReady as pendingStart when playback has not been started; running it calls
 * startWhenReady again with the saved controller and data source.
 */
package app.player;

import app.media2.DataSource2;

// runs startWhenReady at a later point
public final class DeferredStart implements Runnable {
    public final PlaybackController controller;
    public final DataSource2 request;

    public DeferredStart(PlaybackController controller, DataSource2 request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public void run() {
        PlaybackController.startWhenReady(this.controller, this.request);
    }
}
