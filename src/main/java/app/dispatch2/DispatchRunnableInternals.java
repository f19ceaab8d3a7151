package app.dispatch2;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.netease.nimlib.push.net.lbs.c_2;
import render.FrameScheduler;

import kotlin.Unit;

/**
 * Branches of {@link DispatchRunnable#run()} moved unchanged here: the tree posts
 * tasks 3 (DismissHandler), 4 (AppSession), 5 (TimeLimitTickListener, PlayerToggleListener), 6 (PipLiveController),
 * 8 (LuckyGiftFloatAnimListener) and 10 (ReportBridge). Task 0 runs a `StringSplitter` declared nowhere, task 1 a
 * `render.FrameScheduler` (package declared nowhere); task 11 and the default branch call ExoPlayer's and the NIM
 * SDK's shrunk statics (DashMediaSource.h1, lbs.c_2.oN). This file stays out of the build.
 */
final class DispatchRunnableInternals {
    public final int taskId;
    public final Object target;

    DispatchRunnableInternals(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    public final void run() {
        int taskId = this.taskId;
        switch (taskId) {
            case 0:
                StringSplitter.execute((StringSplitter) this.target);
                return;
            case 1: {
                FrameScheduler receiver = (FrameScheduler) this.target;
                // The flag is reset before the callback runs, all under the lock, so the callback
                // already sees it cleared.
                synchronized (receiver.lock) {
                    receiver.scheduled = false;
                    receiver.callback.dispatch();
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
            case 11:
                DashMediaSource.h1((DashMediaSource) this.target);
                return;
            // Every taskId above 11 ends up here.
            default:
                c_2.oN((c_2) this.target);
                return;
        }
    }
}
