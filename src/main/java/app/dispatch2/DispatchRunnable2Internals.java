package app.dispatch2;

import android.content.Context;

import playback.PlaybackController;
import com.netease.nimlib.apm.event.a_2;
import com.netease.nimlib.c_2;

/**
 * Branches of {@link DispatchRunnable2#run()} moved unchanged here (a move, not a deletion; decision 24): the tree
 * posts only tasks 4 (FaceDetectPresenter), 5 (LiveWallPresenter), 6 (FeatureBridge) and 7 (pay.net.BaseRequest).
 * Task 1 refreshes a `playback.PlaybackController` with a Companion, declared nowhere (app.player.PlaybackController
 * has neither); tasks 8 and 9 call the NIM SDK's shrunk statics `apm.event.a_2.oN` and `c_2.h1`. This file stays out
 * of the build.
 */
final class DispatchRunnable2Internals {
    public final int taskId;
    public final Object target;

    DispatchRunnable2Internals(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    public final void run() {
        switch (taskId) {
            case 1: {
                PlaybackController controller = (PlaybackController) this.target;
                PlaybackController.Companion companion = PlaybackController.Companion;
                controller.refresh();
                return;
            }
            case 8:
                a_2.oN((a_2) this.target);
                return;
            case 9:
                c_2.h1((Context) this.target);
                return;
        }
    }
}
