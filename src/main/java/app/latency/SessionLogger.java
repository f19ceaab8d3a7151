/*
 * Runs a LatencyProbe for the session on the Default dispatcher, then logs its Boolean result
 * together with the session's hosts under the session name. The coroutine suspends at most once,
 * in withContext, and resolves to that same Boolean.
 */
package app.latency;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import builders.BooleanAppender;

import runtime.CoroutineDispatchers;
import runtime.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class SessionLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PingTargets $session;

    public SessionLogger(PingTargets $session, Continuation<? super SessionLogger> continuation) {
        super(2, (Continuation) continuation);
        this.$session = $session;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SessionLogger(this.$session, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SessionLogger) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $initFuture) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        PingTargets pingTargets = this.$session;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($initFuture);
                // Set before withContext so that a resume lands in case 1 with the probe's result
                // in $initFuture.
                this.label = 1;
                $initFuture = CoroutineLauncher.withContext(CoroutineDispatchers.Default, new LatencyProbe(pingTargets, null), this);
                if ($initFuture == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // A failure from the probe is rethrown here, so nothing is logged for it.
                ResultKt.throwOnFailure($initFuture);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // The probe's result must be a non-null Boolean; anything else fails the cast or the
        // unboxing.
        boolean b3 = (Boolean) $initFuture;
        Lazy logger = TaggedLogger.logger;
        // A null session name is passed on to TaggedLogger.log as it is.
        String tag = pingTargets.name;
        StringBuilder builder = new StringBuilder();
        // The message is the flag written by BooleanAppender into the builder, followed by the
        // session's hosts.
        BooleanAppender.append("temsTyrtDuensaeiretP=thr :alo", builder, b3, " gTsetr=tate");
        TaggedLogger.log(tag, builder.append(pingTargets.hosts).toString());
        return $initFuture;
    }
}
