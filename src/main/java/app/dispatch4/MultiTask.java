package app.dispatch4;

import android.view.Surface;

import androidx.recyclerview.widget.RecyclerView;

import app.billing7.PayManager;
import app.billing7.PayManager.ActivityLifecycleObserver;
import app.lifecycle7.LifecycleListener;
import app.core4.AppLogger;
import capture.CaptureCallback;
import chat.ChatMessage;
import media.VideoCompressor;
import consumers.ResultConsumer;
import StringDecoder.StringDecoder;
import features.FeatureListener;
import guard.SafeGuard;
import helpers.LifecycleHelper;
import app.dispatch2.ActivityHost;
import app.live.room5.LiveRoomChatFragment;
import app.transcode.MediaPipeline;
import privateroom.ui.PrivateRoomFragment;
import service.DispatchService;
import strings.StringBuilders;
import surface.SurfaceResult;
import text.ResultHandler;
import app.selnorel.VideoUploadPresenter;
import app.game.GemType;
import app.game.ReportBridge;

/**
 * Runnable whose branch is picked by kind. Target and argument are cast per branch, and every kind
 * above 7 goes to the DispatchService branch.
 */
public final class MultiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch(kind) {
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
            case 3: {
                VideoUploadPresenter presenter = (VideoUploadPresenter)target;
                // The presenter is marked inactive first. Either the uploader or its compressor
                // may be null, and then only the log runs.
                presenter.active = false;
                VideoCompressor uploader = presenter.uploader;
                if (uploader != null) {
                    MediaPipeline compressor = uploader.compressor;
                    if (compressor != null) {
                        compressor.prepare();
                    }
                }

                AppLogger logger = AppLogger.INSTANCE;
                String tag = StringDecoder.decode("dUnqlodoVCirprldateoelo-");
                AppLogger.log(tag, StringDecoder.decode("mdrasgpc  aeerMeenTPnraanroo") + argument);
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
            case 7: {
                ReportBridge bridge = (ReportBridge)target;
                GemType gem = (GemType)argument;
                // The URL is built from a decoded prefix, the bridge timestamp, another decoded
                // part and the gem code, then closed with "}}".
                String url = StringBuilders.finish("}}", new StringBuilder()
                        .append(StringDecoder.decode("jp:rpcpaIi0:aess1p{mta:a2vdp,{ayt:0r"))
                        .append(bridge.timestamp)
                        .append(StringDecoder.decode(",ep:oTncyi"))
                        .append(gem.code()));
                bridge.webView.loadUrl(url);
                AppLogger logger = AppLogger.INSTANCE;
                String message = StringDecoder.decode("smtpsGheyiwTce");
                logger.d(bridge.bridgeName, message);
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
