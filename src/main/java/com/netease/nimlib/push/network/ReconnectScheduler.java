/*
 * Drives automatic reconnection by tracking connection and network state and running one of three
 * timer schemes that periodically refresh an activity timestamp. start registers a NetworkMonitor
 * whose events reset that timestamp or clear the LBS cache. onStateChanged and onStatusChanged
 * feed in connection and login status and call reconnect or startReconnect. Under the instance
 * lock, startReconnect creates a timer only when none exists: a fixed-interval backoff timer, a
 * self-rescheduling retry timer, or a 2-second polling timer gated by isBackoffAllowed. Each task
 * checks that its timer is still the current field before acting, so cancelTimers, which nulls the
 * fields under the same lock, ends the chain.
 */
package com.netease.nimlib.push.network;

import StringDecoder.StringDecoder;

import app.text.TextAppender;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.ipc.session.IpcMessage;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.cache.lbs.NosLbsManager;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.push.network.NetworkConstants.NetworkEvent;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 重连调度器
 */
public class ReconnectScheduler {
    /**
     * Values held by state; start and stop move between them with compare-and-set.
     */
    private final int MODE_IDLE = 0;

    private final int MODE_ACTIVE = 1;

    /**
     * Retry-timer delays in ms, picked by retryCount modulo 5, so counts 0 to 4 give 1000 to 5000
     * and count 5 wraps back to 1000.
     */
    private final int[] RETRY_DELAYS = {1000, 2000, 3000, 4000, 5000};

    /**
     * Counted by the retry and polling tasks; reset to 0 by resetRetryCount, by onStateChanged,
     * and by startReconnect when the connection flag is set or the app is active.
     */
    private AtomicInteger retryCount = new AtomicInteger();

    /**
     * startReconnect creates one of these three timers only when all are null, and cancelTimers
     * nulls all three.
     */
    private Timer reconnectTimer;

    private Timer retryTimer;

    private Timer pollTimer;

    /**
     * Last isActive value passed to onStateChanged; isNetworkAvailable reads this flag, not the
     * Wi-Fi flag below.
     */
    private AtomicBoolean connectionAvailable = new AtomicBoolean(false);

    /**
     * Wi-Fi state seen by the last handleNetworkChange, kept only to detect a flip for the NOS LBS
     * refresh.
     */
    private boolean networkAvailable = false;

    /**
     * MODE_IDLE until start and again after stop; startReconnect and onStatusChanged do nothing
     * while idle.
     */
    private AtomicInteger state = new AtomicInteger(MODE_IDLE);

    /**
     * Elapsed-realtime ms of the last reset; isConnectTimeout and the 900 ms window in
     * handleNetworkChange measure from it.
     */
    private long lastActiveTime = SystemClock.elapsedRealtime();

    private NetworkMonitor networkMonitor;

    private ReconnectListener listener;

    /**
     * isReconnecting is only read for logging; onReconnectRequested is called on network
     * disconnect and on network type change.
     */
    public interface ReconnectListener {
        boolean isReconnecting();

        void onReconnectRequested();
    }

    public ReconnectScheduler(ReconnectListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when the status needs a re-login or the attempt has timed out, and then returns
     * true even if startReconnect exits because the scheduler is idle. Timers are cancelled first
     * because startReconnect refuses to run while any timer exists.
     */
    public boolean reconnect() {
        if (!SdkStatus.getStatusCode().shouldReLogin() && !isConnectTimeout()) {
            return false;
        }

        cancelTimers();
        startReconnect();

        return true;
    }

    public void onStateChanged(IpcMessage notice) {

        if (notice == null) {
            return;
        }

        boolean connectionChanged = false;

        // getAndSet returns the old value and get returns the new one, so this is true only when
        // isActive differs from the stored flag, e.g. false then true.
        if (connectionAvailable.getAndSet(notice.isActive()) != connectionAvailable.get()) {
            connectionChanged = true;
            TaggedLogger.logError(StringDecoder.decode("aprairc enpnpopuAhoOdesF dngg"));
            retryCount.set(0);
            reconnect();
        }

        if (notice.isActive()) {
            TaggedLogger.logError(StringDecoder.decode("aodrpr  nupngeoof"));
            // With no change the connection was already active: the count is reset only if no
            // timer runs, so an ongoing sequence keeps its count, and reconnect is still tried.
            if (!connectionChanged) {
                if (!hasActiveTimer()) {
                    retryCount.set(0);
                }
                reconnect();
            }
        } else {
            TaggedLogger.logError(StringDecoder.decode("aadcpr  nupngkiob"));
        }
    }

    /**
     * LOGINED stops all timers; a status needing re-login starts a scheme only if none is running,
     * since startReconnect itself does not cancel.
     */
    public void onStatusChanged(StatusCode code) {

        if (state.get() != MODE_ACTIVE) {
            return;
        }

        if (code == StatusCode.LOGINED) {
            cancelTimers();
        } else if (code.shouldReLogin()) {
            startReconnect();
        }
    }


    /**
     * The compare-and-set makes repeated calls no-ops until stop; the monitor is built once, and
     * starting schedules no timer by itself.
     */
    public void start(Context context) {
        if (!state.compareAndSet(MODE_IDLE, MODE_ACTIVE)) {
            return;
        }

        if (networkMonitor == null) {
            networkMonitor = new NetworkMonitor(context, new NetworkMonitor.NetworkListener() {
                @Override
                public void onNetworkEvent(NetworkEvent event) {
                    switch (event) {
                        case CONNECTED: {
                            handleNetworkChange();
                            break;
                        }
                        case DISCONNECTED: {
                            listener.onReconnectRequested();
                            resetLbsCache();
                            break;
                        }
                        // Handled like a disconnect followed by a connect: the listener is
                        // notified, then the activity clock is updated.
                        case TYPE_CHANGED: {
                            TaggedLogger.logError(StringDecoder.decode("nco  aw nkrhetegot") + NetworkUtils.getCurrentNetworkTypeName(SdkContext.getContext()));
                            listener.onReconnectRequested();
                            handleNetworkChange();
                            break;
                        }
                    }
                }
            });

            networkMonitor.register();
        }
    }

    /**
     * The log line runs before the compare-and-set, so it is written even when already idle; only
     * an active scheduler unregisters the monitor and cancels timers.
     */
    public void stop() {
        TaggedLogger.logError(String.format(StringDecoder.decode("s    sor,s%neeinpthor wruettteaksuewdkc ertn"), state));
        if (!state.compareAndSet(MODE_ACTIVE, MODE_IDLE)) {
            return;
        }

        if (networkMonitor != null) {
            networkMonitor.unregister();
            networkMonitor = null;
        }

        cancelTimers();
    }

    private void cancelTimers() {
        // Shares the lock with startReconnect and the reschedule steps, so a task that rechecks
        // its field under this lock never schedules on a cancelled Timer, which would throw
        // IllegalStateException.
        synchronized (this) {
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
                TaggedLogger.logError(StringDecoder.decode("soadcoernrnoe bct orgittcTkpeunccRemnen"));
            }

            if (retryTimer != null) {
                retryTimer.cancel();
                retryTimer = null;
                TaggedLogger.logError(StringDecoder.decode("soodcoernrnoe fct orgittcTepeuncrRemnen"));
            }

            if (reconnectTimer != null) {
                reconnectTimer.cancel();
                reconnectTimer = null;
                TaggedLogger.logError(StringDecoder.decode("sopomeonrnnTcoiecpittoentn tRcr ece"));
            }
        }
    }

    private void resetActiveTime() {

        if (listener.isReconnecting()) {
            TaggedLogger.logError(StringDecoder.decode("rtue.erc.tdcc taro,enc  eo konnnns."));
        }

        lastActiveTime = SystemClock.elapsedRealtime();
    }

    private boolean isMonitorAvailable() {
        // Copied to a local so a concurrent stop nulling the field cannot break the
        // check-then-call.
        NetworkMonitor monitor = networkMonitor;
        return monitor != null && monitor.queryAvailable();
    }

    private void resetLbsCache() {
        LbsManager.getInstance().clearCache();
    }

    private void handleNetworkChange() {
        // True when more than 900 ms have passed since lastActiveTime; 500 ms after the last reset
        // gives false.
        boolean isActive = SystemClock.elapsedRealtime() - lastActiveTime > 900;
        boolean lastNetworkAvailable = networkAvailable;
        networkAvailable = NetworkUtils.isWifi(SdkContext.getContext());

        LbsManager.getInstance().onNetworkChanged();

        // Refreshes NOS LBS data when on Wi-Fi or when the Wi-Fi state flipped, e.g. from Wi-Fi to
        // mobile.
        if (networkAvailable || lastNetworkAvailable != networkAvailable) {
            TaggedLogger.logError(StringDecoder.decode("nae  kli atf siiew e,ttvisbaawro l=") + networkAvailable + StringDecoder.decode(",aili e= owtd i s s ft") + lastNetworkAvailable);

            NosLbsManager.getInstance().refreshIfExpired();
        }

        // 定时器已在运行、网络不可用且距上次激活不足 900ms 时不重置
        if (hasActiveTimer() && isNetworkUnavailable() && !isActive) {
            TaggedLogger.logError(StringDecoder.decode("bn rerdaetr,riutnkwng  oo cmticm ocaedefo"));
            return;
        }

        TaggedLogger.logError(StringDecoder.decode("naecd.klorei  .lecrdiootaewntnve a.y ,tcblr"));

        // Restarts the timeout windows checked by isConnectTimeout.
        resetActiveTime();
    }

    /**
     * Example: CONNECTING for 31000 ms gives true, LOGINING for 45000 ms gives false, and any
     * other status gives false at any duration.
     */
    private boolean isConnectTimeout() {

        long duration = SystemClock.elapsedRealtime() - lastActiveTime;
        StatusCode code = SdkStatus.getStatusCode();

        boolean timeoutState = code == StatusCode.CONNECTING && duration > 30000L
                || code == StatusCode.LOGINING && duration > 60000L;

        if (timeoutState) {
            TaggedLogger.logError(StringDecoder.decode("crKseS=rSuiac l,ht ge oD tnkeKnrcde e aSttutolDSh") + code + StringDecoder.decode(",mTai=leetd") + duration);
        }

        TaggedLogger.logVerbose(StringDecoder.decode("coer"), new StringBuilder()
                .append(StringDecoder.decode("ckogkeLcSindeuhliotS :LaeRtnh"))
                .append(StringDecoder.decode("S=DStaKet")).append(code).append(StringDecoder.decode(",crTorientecemn=")).append(pollTimer).append(StringDecoder.decode(",crCotoentnceun="))
                .append(retryCount.get()).append(StringDecoder.decode(",mTai=leetd")).append(duration).append(StringDecoder.decode(",sasut=t")).append(code)
                .append(StringDecoder.decode(",ehgdo=nsloluiR")).append(timeoutState).toString());

        return timeoutState;
    }

    private void startReconnect() {

        // Checked before the lock so no timer is created once stop has switched to idle.
        if (state.get() == MODE_IDLE) {
            return;
        }

        synchronized (this) {
            // Only one scheme runs at a time; a caller wanting a restart must cancelTimers first,
            // as reconnect does.
            if (hasActiveTimer()) {
                return;
            }

            boolean isNetworkAvailable = isNetworkAvailable();

            if (isNetworkAvailable || SdkContext.isAppActive()) {
                retryCount.set(0);
            }

            int delay = 10000;
            Context context = SdkContext.getContext();

            // queryDelay returns 0 for no row or an error, so this branch is taken unless the
            // context is null or the provider returns exactly -1; the assignment in the condition
            // runs only for a non-null context.
            boolean havePushSettings = context != null && (delay = queryDelay(context)) != -1;
            if (havePushSettings) {
                // Non-positive values fall back to 10000 ms, e.g. a provider with no row yields 0
                // and a 10 s interval.
                delay = delay > 0 ? delay : 10000;
                reconnectTimer = new Timer();
                scheduleBackoffTask(reconnectTimer, delay);
            } else {
                Random random = new Random(System.currentTimeMillis() + UUID.randomUUID().hashCode());
                // First run comes after 100 to 599 ms inclusive.
                int reconnectDelay = 100 + random.nextInt(500);

                // The retry chain runs only when the connection flag and the AB flag are both set;
                // otherwise polling every 2 s is used.
                if (isNetworkAvailable() && AbTestConfig.isCrashReportEnabled()) {
                    retryTimer = new Timer();
                    scheduleRetryTask(retryTimer, reconnectDelay);
                } else {
                    final long pollInterval = 1000 * 2L;
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            TaggedLogger.logError(StringDecoder.decode("scs g cretnuon   deteyntrrcc=tknrgraeeoautCaobt,rcni etonn") + retryCount + StringDecoder.decode(",nuprAoO=eFsiprdno g")
                                    + isNetworkAvailable());
                            if (AbTestConfig.isCrashReportEnabled() && isNetworkAvailable()) {
                                // A true result means reconnect cancelled this timer and started a
                                // new scheme, so the tick ends here.
                                if (reconnect()) {
                                    return;
                                }
                            }
                            // The count is tested one ahead and advanced on every tick except when
                            // backoff allows but polling is disabled; with grade 16 and backoff
                            // on, attempts fall on ticks 1, 2, 4, 8, 16, 32, 48 and so on.
                            if (isBackoffAllowed(retryCount.get() + 1)) {
                                if (!SdkContext.isPollingDisabled()) {
                                    retryCount.incrementAndGet();
                                    validateReconnect();
                                }
                            } else {
                                retryCount.incrementAndGet();
                            }
                        }
                    };
                    pollTimer = new Timer();
                    // Fixed-delay repetition: first after reconnectDelay, then 2000 ms after each
                    // previous run.
                    pollTimer.schedule(task, reconnectDelay, pollInterval);
                    TaggedLogger.logError(StringDecoder.decode("scs =ordtt,r eeeaattr cnya eygnlt") + reconnectDelay + StringDecoder.decode(",= eoipdr") + pollInterval);
                }
            }
        }
    }

    /**
     * Returns false without touching lastActiveTime when the monitor is absent or reports
     * unavailable; otherwise logs and restarts the timeout window.
     */
    private boolean validateReconnect() {

        if (!isMonitorAvailable()) {
            TaggedLogger.logError(StringDecoder.decode("ce sk ertnsnec  cckrn ,idewenoastnnooatt lcteocan "));
            return false;
        }

        TaggedLogger.logError(StringDecoder.decode("cooc tlcdechkenhser nu"));

        if (listener.isReconnecting()) {
            TaggedLogger.logError(StringDecoder.decode("rtue.erc.tdcc taro,enc  eo konnnns."));
        } else {
            TaggedLogger.logError(StringDecoder.decode("sondolnntetuo rce hc"));
        }

        lastActiveTime = SystemClock.elapsedRealtime();
        return true;
    }

    private boolean isNetworkAvailable() {
        return connectionAvailable.get();
    }

    private boolean isNetworkUnavailable() {
        return !isNetworkAvailable();
    }

    /**
     * True if any scheme timer exists; cancelTimers makes it false again.
     */
    private boolean hasActiveTimer() {
        if (pollTimer != null) {
            return true;
        }

        if (retryTimer != null) {
            return true;
        }

        if (reconnectTimer != null) {
            return true;
        }

        return false;
    }

    public void resetRetryCount() {
        // The previous count goes only to the log.
        int count = retryCount.getAndSet(0);
        TaggedLogger.logError(String.format(StringDecoder.decode("rwer0oCste ep tnsoeue%er >NKetk-r"), count));
    }

    /**
     * With backoff disabled every tick passes. grade is 16 when the connection flag is set and 32
     * otherwise; below 2*grade only powers of two pass, and from 2*grade only multiples of grade,
     * e.g. with grade 16, 32 and 48 pass while 40 does not.
     */
    private boolean isBackoffAllowed(int retryCount) {

        // 没有开启指数退避
        if (!SdkContext.getSdkConfig().enableBackOffReconnectStrategy) {
            return true;
        }

        int grade = isNetworkAvailable() ? 16 : 32;

        if (retryCount <= 0) {
            return false;
        }

        // 指数退避：仅在第 1，2，4，8，16，…… 次时允许
        if (retryCount < grade * 2) {
            // n & (n-1) clears the lowest set bit, so it is zero only for powers of two: 8 & 7 =
            // 0, 12 & 11 = 8.
            return (retryCount & (retryCount - 1)) == 0;
        }

        return retryCount % grade == 0;
    }

    /**
     * Single-shot task that reschedules itself on the same Timer, forming a chain that ends once
     * the timer is cancelled or replaced.
     */
    private void scheduleRetryTask(Timer timer, int delay) {
        timer.schedule(new WeakTimerTask(timer) {
            @Override
            public void run() {

                // A task from a cancelled or replaced timer sees a different field and stops.
                if (timerRef.get() != retryTimer) {
                    return;
                }

                // With the connection flag clear, a successful reconnect cancels this chain and
                // may start another scheme.
                if (isNetworkUnavailable() && reconnect()) {
                    return;
                }

                // Uses the count from before this run's increment, e.g. count 6 gives 6 % 5 = 1,
                // so 2000 ms.
                int delay = RETRY_DELAYS[retryCount.get() % RETRY_DELAYS.length];
                synchronized (ReconnectScheduler.this) {
                    // Rechecked under the lock because cancelTimers may have run since the first
                    // check; the null test also covers a cleared weak reference, where both sides
                    // would be null.
                    if (retryTimer == null || timerRef.get() != retryTimer) {
                        return;
                    }
                    scheduleRetryTask(retryTimer, delay);
                }

                // The count advances only when polling is allowed, so with polling disabled the
                // same delay repeats.
                if (!SdkContext.isPollingDisabled()) {
                    retryCount.incrementAndGet();
                    validateReconnect();
                } else {
                    StringBuilder builder = new StringBuilder();
                    TextAppender.append("sotir iPlr  osI,icyupbanegduksoispanneteg=gs radntc  deathmrfUsenL y", builder, delay,
                            ",eentn=Cc nuretcroo");
                    TaggedLogger.logError(builder.append(retryCount).append(StringDecoder.decode(",nuprAoO=eFsiprdno g"))
                            .append(isNetworkAvailable()).toString());
                }
                StringBuilder builder = new StringBuilder();
                TextAppender.append("scs g anto tegrleaeanid enrne ucotdytyrf,rrt= o", builder, delay, ",eentn=Cc nuretcroo");
                TaggedLogger.logError(builder.append(retryCount).append(StringDecoder.decode(",nuprAoO=eFsiprdno g"))
                        .append(isNetworkAvailable()).toString());
            }
        }, delay);
    }

    /**
     * Repeating chain for the provider-delay scheme; each run reads the delay again, so a new
     * provider value applies from the next interval, and the retry count is left unchanged.
     */
    private void scheduleBackoffTask(Timer timer, int delay) {

        WeakTimerTask task =new WeakTimerTask(timer) {
            @Override
            public void run() {
                if (timerRef.get() != reconnectTimer) {
                    return;
                }

                int delay = queryDelay(SdkContext.getContext());
                delay = delay > 0 ? delay : 10000;

                synchronized (ReconnectScheduler.this) {
                    if (reconnectTimer == null || timerRef.get() != reconnectTimer) {
                        return;
                    }
                    scheduleBackoffTask(reconnectTimer, delay);
                }

                if (!SdkContext.isPollingDisabled()) {
                    validateReconnect();
                } else {
                    TaggedLogger.logError(StringDecoder.decode("scs K dL ant npbe  riUsaoeOimyefsndnosPraoItys,tahratDsmuS= trgilctpetg") + delay);
                }

                TaggedLogger.logError(StringDecoder.decode("scs K =oroilrtmnteytycr, eotg nDr aSnsttaeeapO df") + delay);
            }
        };
        timer.schedule(task, delay);
    }

    /**
     * 只持有 Timer 弱引用的 TimerTask
     */
    public abstract static class WeakTimerTask extends TimerTask {
        protected final WeakReference<Timer> timerRef;

        public WeakTimerTask(Timer timer) {
            timerRef = new WeakReference<>(timer);
        }
    }

    /**
     * Reads the first column of the first row from a provider whose authority starts with the app
     * package name, as a delay in ms. Returns 0 for a null context, a null or empty cursor, or any
     * Throwable; callers treat non-positive values as 10000 ms, and startReconnect treats -1 as no
     * backoff setting.
     */
    public int queryDelay(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            String providerName = context.getPackageName() + StringDecoder.decode(".veidrprcp.eiee.rfcornep");
            Uri uri = Uri.parse(String.format(StringDecoder.decode("c/e%:gos%trn/%st/et/n/sine"), providerName, StringDecoder.decode("PRMASA"), StringDecoder.decode("KNR_TYEGCYTORETECS_EAN")));
            Cursor r = context.getContentResolver().query(uri, null, null, null, null);
            if (r != null && r.moveToFirst()) {
                int delay = r.getInt(0);
                r.close();
                return delay;
            }
            if (r != null) {
                r.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

}
