/*
 * Runs one action chosen by kind. Each branch casts target to the type it expects, so a mismatched
 * pair fails with a ClassCastException. Kind 1 cancels a future. Kind 3 runs a pooled task and
 * then returns the thread's name to UnitInstance.idleThreads. Kind 4 resets a home tab's animation
 * and label styling. Kind 5 registers two event observers. Kind 6 forwards upload status to
 * live-room actions. Kind 7 leaves picture-in-picture. Kind 8 loads a fixed URL into a share
 * bridge's WebView. The switch has no default, so any other kind does nothing.
 */
package app.dispatch4;

import android.content.Context;
import android.widget.TextView;


import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.lifecycle7.UnitInstance;
import app.context5.AppContextHolder2;
import app.core4.AppLogger;
import checks.Checks;
import StringDecoder.AppEnv;
import StringDecoder.StringDecoder;
import app.viewmodel2.JsBridgeHandler;
import kotlin.Unit;
import live.audit.LiveRoomActions;
import app.live.room2.PipLiveController;
import app.events7.EventDispatcher;
import app.util7.AnalyticsInitAction;
import app.util7.UiHelper;
import app.util7.ShowDialogAction;
import app.util7.SummonManager;
import app.calendar.HomeTabsController;
import text.TextJoiner;
import app.text.typeface.TypefaceCache;
import app.game.ShareBridge;

/**
 * Runnable whose branch is picked by kind; target is cast per branch, so kind and target must
 * match. The constructor takes target before kind, unlike the other tasks.
 */
// The unposted kinds 0, 2 and the default branch are in ActionTaskInternals.
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ((ListenableFuture)this.target).cancel(true);
                return;
            }
            case 3: {
                Runnable task = (Runnable)this.target;
                UnitInstance.Default instance = UnitInstance.Default.INSTANCE;
                // The name, tid and start time are read before the task runs, so the finish log
                // reports how long this thread spent on the task.
                String threadName = Thread.currentThread().getName();
                int tid = android.os.Process.myTid();
                long startTime = System.currentTimeMillis();
                AppLogger logger = AppLogger.INSTANCE;
                String tag = UnitInstance.TAG;
                logger.d(tag, TextJoiner.join("thread run: tid = ", tid, ", name =", threadName));
                // The task runs on the calling thread. If it throws, the exception leaves run()
                // before the name is re-added to idleThreads, and the finish log is skipped.
                task.run();
                ArrayList idleThreads = UnitInstance.idleThreads;
                // Return the thread name to the idle list once the task is done
                synchronized(idleThreads) {
                    idleThreads.add(threadName);
                    // Pool size is logged as 5 minus the idle count. For example, 3 idle names
                    // gives a pool size of 2.
                    logger.d(tag, "thread(" + tid + "," + threadName + ") finished, alive time " + (System.currentTimeMillis() - startTime) + ", now pool size = " + (5 - idleThreads.size()));
                    Unit unit = Unit.INSTANCE;
                    return;
                }
            }
            case 4: {
                HomeTabsController.TabViewHolder holder = (HomeTabsController.TabViewHolder)this.target;
                LottieAnimationView animation = holder.lottieView;
                // A running animation is cancelled first. The frame is reset to 0 either way.
                if (animation.isAnimating()) {
                    animation.cancelAnimation();
                }

                // The frame is reset after any cancel, so the view always shows frame 0 whether or
                // not it was playing.
                animation.setFrame(0);
                int color = UiHelper.getColor(R.color.tab_label_default);
                TextView label = holder.label;
                label.setTextColor(color);

                // If the context holder is empty or the typeface fails to load, the Throwable is
                // swallowed. The label then keeps its old typeface, but the color and frame reset
                // above still apply.
                try {
                    Context context = AppContextHolder2.context;
                    if (context == null) {
                        context = null;
                    }

                    label.setTypeface(TypefaceCache.loadTypeface(context.getAssets(), StringDecoder.decode("fnlsrnotaof.n_mtf/tto")));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                }

                AppLogger logger = AppLogger.INSTANCE;
                String tag = StringDecoder.decode("MminCntnaPopVeo");
                logger.d(tag, StringDecoder.decode("sLTbtcnTctrn$ta ese daeblUseeleinodee") + animation);
                return;
            }
            case 5: {
                SummonManager manager = (SummonManager)this.target;
                SummonManager instance = SummonManager.INSTANCE;
                // getClass() on the cast target makes a null target throw NullPointerException
                // before either observer is registered.
                manager.getClass();
                // Both observers are tied to the lifecycle owner that AppEnv.get() returns. Dialog
                // events go to ShowDialogAction and report events go to AnalyticsInitAction.
                EventDispatcher.dialogEvents.observe(AppEnv.get(), ShowDialogAction.INSTANCE);
                EventDispatcher.reportEvents.observe(AppEnv.get(), AnalyticsInitAction.INSTANCE);
                return;
            }
            case 6: {
                JsBridgeHandler handler = (JsBridgeHandler)this.target;
                AtomicInteger counter = JsBridgeHandler.requestCounter;
                LiveRoomActions actions = handler.getAppJoint();
                // When the handler has no LiveRoomActions, nothing runs. Otherwise the activity is
                // passed to Checks.verify before the handler's uploadStatus is dispatched with it.
                if (actions != null) {
                    androidx.fragment.app.FragmentActivity activity = handler.getActivity();
                    Checks.verify(activity);
                    actions.dispatch(activity, handler.uploadStatus);
                }

                return;
            }
            case 7: {
                PipLiveController controller = (PipLiveController)this.target;
                boolean requested = PipLiveController.pipRequested;
                // false is passed here. This branch does nothing with the pipRequested value it
                // reads first.
                controller.enterPipMode(false);
                return;
            }
            case 8: {
                ShareBridge bridge = (ShareBridge)this.target;
                String url = StringDecoder.decode("jpfGanoaolsne:atmovFiirCm)(rcd");
                // The decoded URL goes to the bridge's WebView first, then a fixed message is
                // logged under the bridge's own name as the tag.
                bridge.webView.loadUrl(url);
                AppLogger logger = AppLogger.INSTANCE;
                String tag = bridge.bridgeName;
                String message = StringDecoder.decode("fAotGluemcldlaay");
                logger.d(tag, message);
                return;
            }
        }
    }
}
