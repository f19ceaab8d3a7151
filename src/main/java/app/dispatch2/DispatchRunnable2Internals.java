package app.dispatch2;

import android.content.Context;

import playback.PlaybackController;
import app.live.room2.LiveRoomPresenter;
import app.core4.AppLog;
import StringDecoder.StringDecoder;
import com.netease.nimlib.apm.event.a_2;
import com.netease.nimlib.c_2;

/**
 * Branches of {@link DispatchRunnable2#run()} moved unchanged here: the tree
 * posts only tasks 4 (FaceDetectPresenter), 5 (LiveWallPresenter), 6 (FeatureBridge) and 7 (pay.net.BaseRequest).
 * Task 1 refreshes a `playback.PlaybackController` with a Companion, declared nowhere (app.player.PlaybackController
 * has neither); task 2 reads LiveRoomPresenter's `started`, `TAG` and `restart(boolean)`, declared nowhere, and
 * nothing posts it; tasks 8 and 9 call the NIM SDK's shrunk statics `apm.event.a_2.oN` and `c_2.h1`. This file stays out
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
            case 2: {
                LiveRoomPresenter presenter = (LiveRoomPresenter) this.target;
                boolean started = presenter.started;
                String tag = LiveRoomPresenter.TAG;
                // Restarts only if the presenter has not started; either way an error-level log is
                // written.
                if (!started) {
                    AppLog.INSTANCE.e(tag, StringDecoder.decode("\uff0ctcdoee:vmRt iiuietoeV edno"));
                    presenter.restart(true);
                } else {
                    AppLog.INSTANCE.e(tag, StringDecoder.decode("hiovsVc edaedeRie"));
                }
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
