package tasks;

import app.live.room2.LiveRoomRtcPresenter;

/**
 * A step run on the room presenter's handler, told apart by code (only ShowLoadingTask's code 5 is
 * built, 500 ms after the floating window comes back from a private call). The tree gives no action
 * for that code, so it does nothing.
 */
public final class PresenterTask implements Runnable {
    public final LiveRoomRtcPresenter presenter;
    public final int code;

    public PresenterTask(LiveRoomRtcPresenter presenter, int code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public final void run() {
    }
}
