package app.ui;

import app.dispatch3.BackInvokerObserver;
import app.lottie.FrameUpdater;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.installations.FirebaseInstallations;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

/**
 * Kinds 1, 2 and 8 of {@link TaggedRunnable#run} moved unchanged here: the
 * tree builds TaggedRunnable only as kinds 0 (UserProfileActivity), 3 (GuideDialogKt), 5 (TouchGestureHandler), 6
 * (LiveWebViewClient), 7 (RtcManager) and 9 (ScheduledTask, the default), never as 1 (a future's cancel through
 * {@code app.dispatch3.BackInvokerObserver}, declared nowhere), 2 (Lottie's shrunk task {@code aa8} with
 * {@code app.lottie.FrameUpdater}, declared nowhere) or 8 (Firebase's shrunk {@code FirebaseInstallations.cv}). None
 * compiles against a public API. The imports only these branches used moved with them. This file stays out of the
 * build.
 */
final class TaggedRunnableInternals {
    final Object target;

    TaggedRunnableInternals(Object target) {
        this.target = target;
    }

    void runKinds(int i) {
        Object obj = this.target;
        switch (i) {
            case 1:
                Future future = (ListenableFuture) obj;
                BackInvokerObserver.Companion companion = BackInvokerObserver.COMPANION_INSTANCE;
                // true allows the running work to be interrupted.
                future.cancel(true);
                return;
            case 2:
                com.airbnb.lottie.aa8 lottieTask = (com.airbnb.lottie.aa8) obj;
                Semaphore semaphore = lottieTask.ay1;
                FrameUpdater frameUpdater = lottieTask.Q9;
                if (frameUpdater != null) {
                    try {
                        // The semaphore keeps this frame update from overlapping other holders;
                        // finally releases it on every path.
                        semaphore.acquire();
                        frameUpdater.update(lottieTask.tc.jf());
                    } catch (InterruptedException unused) {
                    } finally {
                        semaphore.release();
                    }
                    return;
                }
                return;
            case 8:
                FirebaseInstallations.cv((FirebaseInstallations) obj);
                return;
        }
    }
}
