package app.layout;

import app.lifecycle3.Task2;
import app.player.FrameInfo;
import app.player.PlaybackController;

/**
 * The player's first frame task (Scheduler's primaryTask, ahead of TaskImpl); declared nowhere in the tree, so written
 * from Scheduler's use: it holds the controller and, as TaskImpl does, raises no prepare error (0) and does nothing on
 * the frame and lifecycle calls — what else it did is not told.
 */
public final class TaskHolder implements Task2 {

    public final PlaybackController context;

    public TaskHolder(PlaybackController context) {
        this.context = context;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onFrame(int frameIndex) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public int prepare(FrameInfo frameInfo) {
        return 0;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
