/*
 * Runs a second set of deferred jobs, each tied to one target type: a coroutine launch for a live
 * room panel, a countdown tick, ending a blur layout's loading state, a WebView script call, and
 * error or success callbacks on requests. Each case casts target, so a wrong pairing throws
 * ClassCastException when run.
 */
package app.dispatch2;

import pay.net.BaseRequest;
import pay.net.Callback2;

import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;


import android.content.Context;

import app.ads.cache.ResponseListener;
import app.ads.cache.ApiRequest;

import app.live.room2.LiveRoomPanel;
import app.live.room2.LiveRoomPresenter;
import app.live.room2.ViewLocationJob;
import app.live.room3.FaceDetectPresenter;
import app.game.FeatureBridge;

import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout;

import app.core4.AppLog;

import app.chat.message.ContextHolder;

/**
 * Same pattern as DispatchRunnable: taskId picks the job, and target must match it. No case
 * handles 0, so 0 reaches default with an ApiRequest target. The unposted tasks 1, 2, 8 and 9 are in
 * DispatchRunnable2Internals.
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
            case 3: {
                LiveRoomPanel panel = (LiveRoomPanel) this.target;
                // The job is launched in the scope obtained from the panel's lifecycleOwner; the
                // two nulls and the trailing 3 go to CoroutineLauncher as given.
                CoroutineLauncher.launch(ContextHolder.scopeOf(panel.lifecycleOwner), null, null, new ViewLocationJob(panel, null), 3);
                return;
            }
            case 4: {
                FaceDetectPresenter presenter = (FaceDetectPresenter) this.target;
                // Decrements before ticking, so tickCountdown sees the new value; e.g. 3 becomes 2
                // and then the tick runs.
                presenter.setCountdown(presenter.getCountdown() - 1);
                presenter.tickCountdown();
                return;
            }
            case 5: {
                BlurFrameLayout layout = (BlurFrameLayout) this.target;
                // The flag is reset before setLoading, so anything that reads hidePending during
                // that call sees false.
                layout.hidePending = false;
                layout.setLoading(false, true);
                return;
            }
            case 6: {
                FeatureBridge bridge = (FeatureBridge) this.target;
                String script = StringDecoder.decode("jpevuniori:atpcsta)(daC");
                AppLog logger = AppLog.INSTANCE;
                // The log line is a decoded prefix followed by the script, and it is written
                // before loadUrl runs.
                String message = StringDecoder.decode("calsjl  ").concat(script);
                logger.d(bridge.bridgeName, message);
                bridge.webView.loadUrl(script);
                return;
            }
            case 7: {
                Callback2 listener = ((BaseRequest) this.target).listener;
                if (listener != null) {
                    // The listener receives null as its error; a request without a listener is
                    // skipped.
                    listener.onError(null);
                }
                return;
            }
            default: {
                // Success is reported with null as the response, and skipped when no callback is
                // set.
                ResponseListener callback = ((ApiRequest) this.target).callback;
                if (callback != null) {
                    callback.onSuccess(null);
                }
                return;
            }
        }
    }
}
