/*
 * Runs one of several actions chosen by an integer code on an untyped target, casting the target
 * to the type each code expects. Code 2 writes a string to a file under the info path, code 4
 * feeds a runner's request queue into coroutines until the thread is interrupted, and codes 5 to 7
 * invoke a callback or update a video view or gift panel. Any throwable from a branch is rethrown
 * unchecked.
 */
package app.dispatch3;


import com.prirerex.lite.vibe.app.internal.widget.customlayout.FloatVideoView;

import app.chat.GiftPanelFragment;
import app.config5.AppDataCache;
import app.core.AppUtils;
import app.coroutine.tasks.PriorityTaskRunner;
import app.coroutine.tasks.RequestKey;
import app.coroutine.tasks.RunLoopBlock;
import app.dialog.internal.ViewUtils;
import app.dispatch7.RpcLog;
import kotlin.jvm.functions.Function0;
import app.core4.Logger;
import kotlin.Unit;
import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;


public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(); a code with no case, such as 0, 1 or 3, makes run() do nothing.
     */
    public final int what;
    public final Object target;

    public DispatchTask(Object target, int what) {
        this.what = what;
        this.target = target;
    }

    @Override
    public void run() {
        try {
        switch (what) {
            case 2: {
                String info = (String) target;
                // The write runs inside a block synchronized on the decoded name, and the same
                // decoded name is appended to the info path to form the file.
                synchronized (StringDecoder.decode("perao_ehan")) {
                    String path = AppDataCache.getInfoPath() + StringDecoder.decode("perao_ehan");
                    AppUtils.writeFile(info, path);
                    Unit unit = Unit.INSTANCE;
                }
                break;
            }
            case 4:
                PriorityTaskRunner runner = (PriorityTaskRunner) target;
                // The loop has no break: it ends only by returning after an interrupt or by an
                // exception, so it never falls through to case 5. Thread.interrupted() also clears
                // the interrupt flag.
                while (true) {
                    if (Thread.interrupted()) {
                        RpcLog.logInfo(StringDecoder.decode("TuoksCsrenam"), StringDecoder.decode("TueonC s! mksnrdneai"));
                        return;
                    } else {
                        // take() blocks until a request arrives; an interrupt while waiting raises
                        // InterruptedException, which the outer catch rethrows.
                        RequestKey request = runner.queue.take();
                        CoroutineLauncher.launch(runner, null, null, new RunLoopBlock(runner, request, null), 3);
                        app.analytics.Logger logger = RpcLog.logger;
                        RpcLog.logDebug(StringDecoder.decode("TuoksCsrenam"), StringDecoder.decode("han( d:daekslit") + request.timestamp + StringDecoder.decode(")onnuocrii t e"));
                    }
                }
            case 5:
                ((Function0) target).invoke();
                break;
            case 6:
                FloatVideoView floatVideoView = (FloatVideoView) target;
                if (floatVideoView.loadingStub != null) {
                    ViewUtils.makeInvisible(floatVideoView.loadingStub);
                }

                if (floatVideoView.loadingAnimator != null) {
                    // The current play time is saved before cancel() so the animator's progress is
                    // not lost.
                    floatVideoView.pausedPlayTime = floatVideoView.loadingAnimator.getCurrentPlayTime();
                    floatVideoView.loadingAnimator.cancel();
                }
                // clearState() is skipped when each of svgaView and tipText is null or VISIBLE
                // (0); for example, a visible svgaView with a GONE tipText reaches clearState().
                if ((floatVideoView.svgaView == null || floatVideoView.svgaView.getVisibility() == 0)
                        && (floatVideoView.tipText == null || floatVideoView.tipText.getVisibility() == 0)) {
                    break;
                }
                floatVideoView.clearState();
                break;
            case 7:
                ((GiftPanelFragment) target).restoreSelectedGift();
                break;
        }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the original throwable propagates unchanged and the method
        // never returns; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
