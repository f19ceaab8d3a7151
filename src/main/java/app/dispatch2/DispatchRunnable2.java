package app.dispatch2;

import pay.net.BaseRequest;
import pay.net.RequestListener;

import core.CacheManager;
import StringDecoder.StringDecoder;

import playback.PlaybackController;

import android.content.Context;

import app.ads.cache.ResponseListener;
import app.ads.cache.ApiRequest;

import app.live.room2.LiveRoomPanel;
import app.live.room2.LiveRoomPresenter;
import app.live.room2.ViewLocationJob;
import app.live.room3.FaceDetectPresenter;
import app.game.FeatureBridge;

import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout;
import com.netease.nimlib.apm.event.a_2;
import com.netease.nimlib.c_2;

import app.core4.AppLog;

import app.chat.message.ContextHolder;

/**
 * Same pattern as DispatchRunnable: taskId picks the job, and target must match it. No case
 * handles 0, so 0 reaches default with an ApiRequest target.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int taskId;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    // Runs the deferred action selected by taskId on the target object.
    @Override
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
            case 3: {
                LiveRoomPanel panel = (LiveRoomPanel) this.target;
                CacheManager.launch(ContextHolder.scopeOf(panel.owner), null, null, new ViewLocationJob(panel, null), 3);
                return;
            }
            case 4: {
                FaceDetectPresenter presenter = (FaceDetectPresenter) this.target;
                // Decremented first, so tickCountdown sees the new value.
                presenter.countdown--;
                presenter.tickCountdown();
                return;
            }
            case 5: {
                BlurFrameLayout layout = (BlurFrameLayout) this.target;
                // Cleared first, so setLoading already sees no hide pending.
                layout.hidePending = false;
                layout.setLoading(false, true);
                return;
            }
            case 6: {
                FeatureBridge bridge = (FeatureBridge) this.target;
                String script = StringDecoder.decode("jpevuniori:atpcsta)(daC");
                AppLog logger = AppLog.INSTANCE;
                // Logs the script before loading it into the web view.
                String message = StringDecoder.decode("calsjl  ").concat(script);
                logger.d(bridge.bridgeName, message);
                bridge.webView.loadUrl(script);
                return;
            }
            case 7: {
                RequestListener listener = ((BaseRequest) this.target).listener;
                // The error is reported as null, and only when a listener is set.
                if (listener != null) {
                    listener.onError(null);
                }
                return;
            }
            case 8:
                a_2.oN((a_2) this.target);
                return;
            case 9:
                c_2.h1((Context) this.target);
                return;
            default: {
                ResponseListener callback = ((ApiRequest) this.target).callback;
                // A null result is reported, and only when a callback is set.
                if (callback != null) {
                    callback.onSuccess(null);
                }
                return;
            }
        }
    }
}
