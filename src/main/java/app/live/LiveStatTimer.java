/*
 * Process-wide static state for a repeating check during a live broadcast. startTimer stores the
 * live type, resets streak and schedules a StatReporter coroutine every 60 s. cancelTimer stops
 * that schedule. StatReporter reads liveType, averages and clears counts, and both reads and
 * updates streak. reportEvent sends an analytics event with a scene and an optional message.
 */
package app.live;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;

import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.ClientLiveConfig;

import app.core4.Logger;

import app.util7.LiveAnchorMonitor;

import logfmt.LogFormat;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import log.api.Analytics.EventDispatcher;

/**
 * 主播端状态监控定时器
 * 每 60 秒执行一次 StatReporter
 */
public final class LiveStatTimer {
    /**
     * Samples gathered between ticks; StatReporter averages and clears them on each run. The
     * copy-on-write list can be iterated on a coroutine thread while other threads append to it.
     */
    public static final CopyOnWriteArrayList<Integer> counts = new CopyOnWriteArrayList<>();

    public static Timer timer;

    /**
     * Number of consecutive eligible ticks with no samples or a non-positive average. It is set to
     * 0 by startTimer and whenever a positive average arrives.
     */
    public static int streak;

    /**
     * Stays -1 until startTimer runs. StatReporter counts ticks only when this is 0 or 1.
     */
    public static int liveType = -1;

    public static void cancelTimer() {
        Logger logger = Logger.logger;
        String tag = StringDecoder.decode("xtrStt-psctaeshRRo");
        LogFormat.appendAndLog(new StringBuilder().append(StringDecoder.decode("dmt =stusyoioseCrn")), streak, logger, tag);
        Timer current;
        // Timer.cancel stops future runs but lets a run already in progress finish. Nulling the
        // field makes a second cancel a no-op.
        if ((current = timer) != null) {
            current.cancel();
        }

        timer = null;
    }

    public static final void reportEvent(String scene, String msg) {
        EventBuilder builder = new EventBuilder(StringDecoder.decode("aieoettirbtpar_r_notc"));
        builder.putParam(StringDecoder.decode("soinbcaut_"), scene);
        // The message parameter is added only when msg is non-null and non-empty.
        if (msg != null && msg.length() != 0) {
            builder.putParam(StringDecoder.decode("mgs"), msg);
        }

        EventDispatcher.INSTANCE.dispatch(builder, false, 3);
    }

    public static void startTimer(int type) {
        Logger logger = Logger.logger;
        String tag = StringDecoder.decode("xtrStt-psctaeshRRo");
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode("seiTm rartt"));
        AnchorConfigData anchorConfig = LiveAnchorMonitor.anchorConfig;
        ClientLiveConfig liveConfig;
        int limit;
        // The limit comes from the live config and defaults to 5 when either config object is
        // absent. Here it is only logged; StatReporter reads it again on every tick.
        if (anchorConfig != null && (liveConfig = anchorConfig.getLiveConfig()) != null) {
            limit = liveConfig.getCounts();
        } else {
            limit = 5;
        }
        LogFormat.appendAndLog(builder, limit, logger, tag);
        liveType = type;
        streak = 0;
        Timer current = timer;
        // Any previous timer is cancelled first, so at most one schedule is active.
        if (current != null) {
            current.cancel();
        }

        timer = new Timer();
        Timer scheduled = timer;
        // Each tick only launches a StatReporter in GlobalScope and returns, so the network work
        // never runs on the Timer thread.
        TimerTask task = new TimerTask() {
            @Override
            public final void run() {
                int streakSnapshot = LiveStatTimer.streak;
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new StatReporter(2, null));
            }
        };
        // The first run comes after a 60000 ms delay, then again every 60000 ms with fixed-delay
        // scheduling.
        scheduled.schedule(task, 60000L, 60000L);
    }
}
