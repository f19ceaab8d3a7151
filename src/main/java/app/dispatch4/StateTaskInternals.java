package app.dispatch4;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import async.FutureUtils;
import app.ui13.CallbackAdapter;
import executors.ExecutorProvider;
import app.game.AppUtils;

/**
 * Branches of {@link StateTask#run()} moved unchanged here: the tree posts
 * StateTask as kind 2 (ShareBridge.dispatchMessage, the default branch). Kind 0 cancels CameraX metering through a
 * `GameRewardBulletChat.meteringControl` its only poster (ui11.MultiCallbackAdapter's attachCompleter, which nothing
 * hands to CallbackToFutureAdapter) never reaches; kind 1 releases a CameraX `CameraSession` copy (declared nowhere),
 * posted by nothing. This file stays out of the build.
 */
final class StateTaskInternals {
    public final int kind;
    public final Object target;
    public final Object argument;

    StateTaskInternals(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                GameRewardBulletChat control = (GameRewardBulletChat)this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.argument;
                MeteringControl metering = control.meteringControl;
                metering.cancel(completer);
                return;
            }
            case 1: {
                CameraSession session = (CameraSession)this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.argument;
                // Create the release future once; an already released session completes immediately
                if (session.releaseFuture == null) {
                    if (session.state != CameraSession.State.RELEASED) {
                        session.releaseFuture = CallbackToFutureAdapter.getFuture(new CallbackAdapter(session));
                    } else {
                        session.releaseFuture = FutureUtils.immediate(null);
                    }
                }

                ListenableFuture future = session.releaseFuture;
                switch(session.state) {
                    // From INITIALIZED or PENDING_OPEN there should be no device, and the session
                    // should be closed before finishClose runs. Both expectations go through
                    // AppUtils.checkState.
                    case INITIALIZED:
                    case PENDING_OPEN: {
                        AppUtils.checkState(session.device == null, null);
                        session.setState(CameraSession.State.RELEASING);
                        AppUtils.checkState(session.isClosed(), null);
                        session.finishClose();
                        break;
                    }
                    // An open session moves to RELEASING and is closed; finishClose is not called
                    // on this path.
                    case OPENED: {
                        session.setState(CameraSession.State.RELEASING);
                        session.close();
                        break;
                    }
                    case OPENING:
                    case REOPENING:
                    case RELEASING:
                    case CLOSING: {
                        // The reopen is cancelled before the state changes. finishClose runs here
                        // only if that cancel returned true.
                        boolean reopenCancelled = session.stateCallback.cancelReopen();
                        session.setState(CameraSession.State.RELEASING);
                        if (reopenCancelled) {
                            AppUtils.checkState(session.isClosed(), null);
                            session.finishClose();
                        }
                        break;
                    }
                    default: {
                        // All remaining states, RELEASED among them, only log. The release future
                        // has already been set above.
                        StringBuilder message = new StringBuilder("release() ignored due to being in state: ");
                        message.append(session.state);
                        session.debugLog(message.toString(), null);
                    }
                }

                // Every call ties its completer to the same stored release future, using a direct
                // executor.
                FutureUtils.propagate(true, future, completer, ExecutorProvider.direct());
                return;
            }
        }
    }
}
