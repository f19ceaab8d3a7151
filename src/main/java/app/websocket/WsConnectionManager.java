/*
 * Controls reconnection of a websocket RequestHandler with a growing backoff. reconnect and the
 * nested ConnectionListener launch a ReconnectCoroutine on the connection's scope, and
 * HandleErrorCoroutine calls scheduleReconnect directly. scheduleReconnect either calls markRetry
 * and connection.close() at once when the backoff has passed, or suspends for the remaining time
 * and checks again. retryCount, retryDelay, lastFailureTime and reconnecting are shared by these
 * paths, and markRetry updates them under the instance lock.
 */
package app.websocket;

import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import android.content.Context;

import app.platform.Registry2;
import app.network8.NetworkListener;
import app.network8.NetworkState;
import app.network8.NetworkUtil2;
import app.stats4.StatsParams;
import app.text.LogText;
import app.analytics.ConfigBuilder;
import app.util.AppUtils;

import com.prirerex.lite.vibe.app.lib_commons.websocket.data.AliveStatus;

public final class WsConnectionManager {
    /**
     * Read by isNetworkLost; while it is null the network counts as lost, so scheduleReconnect
     * never reaches connection.close().
     */
    public Context context;
    public final RequestHandler connection;
    public ConnectionListener callback;
    /**
     * Created with all three of its fields null.
     */
    public final NetworkState networkMonitor;
    /**
     * Counts markRetry calls; when it is exactly 2, scheduleReconnect sends a stats report.
     */
    public int retryCount;
    /**
     * Backoff in ms: it starts at 2000, grows by 2000 on each markRetry and is capped at 20000.
     */
    public long retryDelay;
    /**
     * True while scheduleReconnect waits out a backoff; during that time a non-forced call returns
     * early.
     */
    public boolean reconnecting;
    /**
     * Time of the last markRetry in epoch ms; it is 0 until then, so the first scheduleReconnect
     * sees a huge elapsed time and skips the wait.
     */
    public long lastFailureTime;

    public WsConnectionManager(RequestHandler connection) {
        this.connection = connection;
        this.networkMonitor = new NetworkState();
        this.retryDelay = 2000L;
    }

    /**
     * Takes a service from Registry2, casts it to StatsParams, fills three string fields and sends
     * it; a service of another type throws ClassCastException.
     */
    public static void reportEvent(String action, String status, String detail) {
        kotlin.Lazy lazyValue = Registry2.lazyRegistry;
        ConfigBuilder event = Registry2.getService(StringDecoder.decode("wc_fnclisn_toae"));
        String actionKey = StringDecoder.decode("ay_nteitpoc");
        StatsParams statsEvent = (StatsParams) event;
        statsEvent.put(actionKey, action);
        statsEvent.put(StringDecoder.decode("raoens"), status);
        statsEvent.put(StringDecoder.decode("referer"), detail);
        statsEvent.send();
    }

    public final boolean isDisabled() {
        return connection.getAliveStatus() == AliveStatus.Disable;
    }

    public final boolean isActive() {
        AliveStatus status = connection.getAliveStatus();
        // Both connecting and ready count as active, so no new attempt starts during either state.
        return status == AliveStatus.Connecting || status == AliveStatus.Ready;
    }

    /**
     * Always launches ReconnectCoroutine with resetBackoff true, so each attempt from here
     * restarts at a 2000 ms delay unless the status or network check stops it first.
     */
    public final void reconnect(boolean force) {
        if (isDisabled()) {
            AppUtils.logInfo(StringDecoder.decode("cdnatnelocsieb "));
            return;
        }
        app.core.CoroutineLauncher.launch(connection.getScope(), null, null, new ReconnectCoroutine(force, this, true, null), 3);
    }

    public final boolean isNetworkLost() {
        AppUtils.logDebugIfEnabled(StringDecoder.decode("axtne:Cptop") + this.context);
        Context context = this.context;
        return context == null || !NetworkUtil2.isNetworkAvailable(context);
    }

    // counts an attempt and grows the delay by 2s, up to 20s
    public final synchronized void markRetry(long time) {
        // Clearing reconnecting here lets later non-forced calls through again.
        reconnecting = false;
        retryCount++;
        // For example, 18000 becomes 20000, and 20000 would become 22000 and is clamped to 20000;
        // starting from 2000, nine calls reach the cap.
        if ((retryDelay += 2000L) > 20000L) {
            retryDelay = 20000L;
        }
        this.lastFailureTime = time;
    }

    /**
     * force lets a call proceed while another wait is pending; error is used only in the stats
     * report.
     */
    public final Object scheduleReconnect(Throwable error, kotlin.coroutines.Continuation continuation, boolean force) {
        ManagerContinuation reconnectContinuation;
        // A re-entering ManagerContinuation, marked by the sign bit, is reused; otherwise the
        // caller's continuation is wrapped.
        if (continuation instanceof ManagerContinuation
                && (((ManagerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            reconnectContinuation = (ManagerContinuation) continuation;
            reconnectContinuation.label -= Integer.MIN_VALUE;
        } else {
            reconnectContinuation = new ManagerContinuation(this, continuation);
        }
        Object result = reconnectContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        WsConnectionManager manager;
        switch (reconnectContinuation.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // This is evaluated as (reconnecting && !force) || disabled, so a disabled
                // connection stops even forced calls.
                if (reconnecting && !force || isDisabled()) {
                    AppUtils.logInfo(StringDecoder.decode("tntycloacleroternnwo   "));
                    return kotlin.Unit.INSTANCE;
                }
                // The check is for equality, so the report is sent only while the count is exactly
                // 2 and not on later attempts.
                if (retryCount == 2) {
                    reportEvent(StringDecoder.decode("rteoenccn"), StringDecoder.decode("0"), StringDecoder.decode("res:na o") + error);
                }
                AppUtils.logInfo(StringDecoder.decode("te, cn erneny rtbmr tcouo") + retryCount);
                long now = System.currentTimeMillis();
                long elapsed = now - lastFailureTime;
                StringBuilder builder = new StringBuilder();
                LogText.appendValue("d=ifmifeT", builder, elapsed, " elm=nuvtiTIrc era");
                AppUtils.logInfo(builder.append(this.retryDelay).toString());
                long delay = this.retryDelay;
                // For example, with lastFailureTime 10000, now 15000 and retryDelay 4000, elapsed
                // is 5000, which exceeds 4000, so the method proceeds without waiting.
                if (elapsed > delay) {
                    // the backoff has passed: connect right away if the network is usable
                    boolean networkAvailable = !isNetworkLost();
                    AppUtils.logInfo(StringDecoder.decode("neWkrt=o") + networkAvailable);
                    if (networkAvailable) {
                        // markRetry runs before close, so lastFailureTime records this attempt and
                        // the next call measures from it.
                        markRetry(now);
                        AppUtils.logDebugIfEnabled(StringDecoder.decode("c1ontcn e"));
                        this.connection.close(); // the connection's connect launcher (WebSocketClient.close starts connect)
                        return kotlin.Unit.INSTANCE;
                    }
                    AppUtils.logInfo(StringDecoder.decode("rtvy tkrnedaroiin lwe"));
                    // With the network down it returns without waiting or counting a retry.
                    return kotlin.Unit.INSTANCE;
                }
                // wait out the rest of the backoff, then check the state again
                reconnecting = true;
                reconnectContinuation.savedManager = this;
                reconnectContinuation.label = 1;
                // For example, an elapsed time of 500 ms with retryDelay 6000 suspends for 5500
                // ms; the label and saved manager let the resume continue below.
                if (DelayKt.delay(delay - elapsed, reconnectContinuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                manager = this;
                break;
            case 1:
                manager = reconnectContinuation.savedManager;
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // The state is read again after the wait, since it may have changed while suspended; all
        // three checks must pass for a retry to be counted and close to be called.
        boolean active = manager.isActive();
        boolean disabled = manager.isDisabled();
        boolean networkLost = manager.isNetworkLost();
        AppUtils.logInfo(StringDecoder.decode("ckO=nceotn") + active + StringDecoder.decode(" Dcsneatcilnobe=") + disabled + StringDecoder.decode(" Invwdakrnitelo=") + networkLost);
        RequestHandler client = manager.connection;
        if (!active && !disabled && !networkLost) {
            manager.markRetry(System.currentTimeMillis());
            client.close(); // connect launcher, as above
        } else {
            // Clears the flag so that non-forced calls are no longer turned away.
            manager.reconnecting = false;
            AppUtils.logInfo(StringDecoder.decode("ntnne  ,r n etcodoceeo") + client.getAliveStatus());
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Turns network events into reconnects: availability reconnects without force, a reset forces
     * one only when the connection is neither connecting nor ready, and loss does nothing.
     */
    public final class ConnectionListener implements NetworkListener {
        @Override
        public final void onLost() {
        }

        @Override
        public final void onAvailable() {
            AppUtils.logDebugIfEnabled(StringDecoder.decode("neceetd nntco"));
            WsConnectionManager.this.reconnect(false);
        }

        @Override
        public final void onReset() {
            AppUtils.logDebugIfEnabled(StringDecoder.decode("thwoettck e y krocrn"));
            WsConnectionManager manager = WsConnectionManager.this;
            if (!manager.isActive()) {
                manager.reconnect(true);
            }
        }
    }
}
