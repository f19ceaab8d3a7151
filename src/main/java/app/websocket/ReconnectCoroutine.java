/*
 * A coroutine body that waits 2000 ms and then decides whether to hand the connection to
 * WsConnectionManager.scheduleReconnect. If force is set and the network is lost, it only logs. If
 * the connection is already connecting, ready or disabled, it logs the status. Otherwise it
 * optionally resets the backoff and calls scheduleReconnect, passing resetBackoff as that call's
 * force flag. Labels 0, 1 and 2 mark the start, the resume after the delay and the resume after
 * scheduleReconnect.
 */
package app.websocket;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.util.AppUtils;

public final class ReconnectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * When true, a lost network stops the attempt here; when false, the network is not checked
     * before scheduling.
     */
    public final boolean force;
    /**
     * When true, retryCount and retryDelay are reset before scheduling, and the same value is
     * passed as scheduleReconnect's force argument.
     */
    public final boolean resetBackoff;
    public int label;
    public final WsConnectionManager manager;

    public ReconnectCoroutine(boolean force, WsConnectionManager manager, boolean resetBackoff, kotlin.coroutines.Continuation<? super ReconnectCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.force = force;
        this.manager = manager;
        this.resetBackoff = resetBackoff;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReconnectCoroutine(this.force, this.manager, this.resetBackoff, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReconnectCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                // This fixed 2000 ms wait comes before every check and does not depend on the
                // manager's retryDelay.
                if (DelayKt.delay(2000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (!this.force || !this.manager.isNetworkLost()) {
            WsConnectionManager wsConnectionManager = this.manager;
            if (wsConnectionManager.isActive() || this.manager.isDisabled()) {
                AppUtils.logInfo(StringDecoder.decode("aoetetceecnurcr n  ,toj") + this.manager.connection.getAliveStatus());
            } else {
                AppUtils.logInfo(StringDecoder.decode("aorungrto  gndetcieceret"));
                WsConnectionManager wsConnectionManager2 = this.manager;
                boolean reset = this.resetBackoff;
                if (reset) {
                    // This locks the same monitor that the synchronized markRetry uses, so the
                    // reset cannot interleave with a retry update.
                    synchronized (wsConnectionManager2) {
                        wsConnectionManager2.retryCount = 0;
                        // After the reset, scheduleReconnect measures against 2000 ms again; for
                        // example, a last failure 2500 ms ago then lets it proceed without
                        // waiting.
                        wsConnectionManager2.retryDelay = 2000L;
                    }
                }
                // Set before the call so that a suspended scheduleReconnect resumes at case 2,
                // which finishes the body.
                this.label = 2;
                if (wsConnectionManager2.scheduleReconnect(null, this, reset) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        } else {
            AppUtils.logDebugIfEnabled(StringDecoder.decode("nneootcwn dc tnekrtoe"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
