package app.dispatch4;

import service.DispatchService;
import app.selnorel.VideoUploadPresenter;
import app.game.ReportBridge;
import android.view.Surface;
import androidx.recyclerview.widget.RecyclerView;
import app.billing7.PayManager;
import app.billing7.PayManager.ActivityLifecycleObserver;
import app.lifecycle7.LifecycleListener;
import capture.CaptureCallback;
import chat.ChatMessage;
import consumers.ResultConsumer;
import features.FeatureListener;
import guard.SafeGuard;
import helpers.LifecycleHelper;
import app.dispatch2.ActivityHost;
import app.live.room5.LiveRoomChatFragment;
import privateroom.ui.PrivateRoomFragment;
import surface.SurfaceResult;
import text.ResultHandler;

/**
 * Branches of {@link MultiTask#run()} moved unchanged here: the tree posts only
 * kinds 3 (VideoUploadPresenter) and 7 (ReportBridge). The others work on CameraX / capture / billing-lifecycle /
 * feature-listener copies declared nowhere or on shrunk library internals. This file stays out of the build.
 */
final class MultiTaskInternals {
    public final int kind;
    public final Object target;
    public final Object argument;

    MultiTaskInternals(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                GameRewardBulletChat control = (GameRewardBulletChat)target;
                CaptureCallback callback = (CaptureCallback)argument;
                GameRewardBulletChat.CallbackSet callbacks = control.captureCallbacks;
                // The callback is removed from both collections so that they stay in step.
                callbacks.callbacks.remove(callback);
                callbacks.callbackExecutors.remove(callback);
                return;
            }
            case 1: {
                ResultConsumer consumer = (ResultConsumer)target;
                Surface surface = (Surface)argument;
                consumer.accept(new SurfaceResult(4, surface));
                return;
            }
            case 2: {
                FeatureListener listener = (FeatureListener)target;
                listener.invoke((LifecycleListener)argument);
                return;
            }
            case 4: {
                ActivityHost host = (ActivityHost)target;
                PayManager manager = (PayManager)argument;
                LifecycleHelper.attachObserver(host.getLifecycle(), new ActivityLifecycleObserver(host, manager));
                return;
            }
            case 5: {
                ChatMessage message = (ChatMessage)target;
                LiveRoomChatFragment fragment = (LiveRoomChatFragment)argument;
                // A null message skips the insert, but the list is still scrolled.
                if (message != null) {
                    int index = LiveRoomChatFragment.initialIndex;
                    fragment.getAdapter().addData(0, message);
                }

                RecyclerView list = fragment.messageList;
                if (list != null) {
                    list.smoothScrollToPosition(fragment.getAdapter().getItemCount());
                }

                return;
            }
            case 6: {
                PrivateRoomFragment fragment = (PrivateRoomFragment)target;
                ChatMessage message = (ChatMessage)argument;
                fragment.messageLiveData.wP(message);
                return;
            }
            default: {
                String name = (String)target;
                ResultHandler handler = (ResultHandler)argument;
                DispatchService service = DispatchService.INSTANCE;
                // Skip the service once it has been disabled after a failure
                if (!SafeGuard.disabled.contains(DispatchService.class)) {
                    // A throw from send disables DispatchService through SafeGuard, so later tasks
                    // of this kind skip the call.
                    try {
                        DispatchService.INSTANCE.send(name, handler);
                        return;
                    } catch (Throwable e) {
                        SafeGuard.disable(DispatchService.class, e);
                    }
                }

            }
        }
    }
}
