/*
 * Moves the whole ping batch onto the IO dispatcher and resolves to whatever PingCollector
 * produces, which is the sorted list of ExpiringKey entries. It suspends at most once, in
 * withContext, and uses label to tell the first run (0) from the resume (1).
 */
package app.latency;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineDispatcher;

import runtime.CoroutineDispatchers;
import runtime.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.util.Set;

public final class PingAll extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Set<String> $hosts;
    public final boolean $useHttp;
    public final PingTargets $session;

    public PingAll(Set<String> $hosts, boolean $useHttp, PingTargets $session, Continuation<? super PingAll> continuation) {
        super(2, (Continuation) continuation);
        this.$hosts = $hosts;
        this.$useHttp = $useHttp;
        this.$session = $session;
    }

    @Override
    public final Continuation<Unit> create(Object $completion, Continuation<?> continuation) {
        boolean useHttp = this.$useHttp;
        PingTargets session = this.$session;
        return (Continuation<Unit>) (Continuation) new PingAll(this.$hosts, useHttp, session, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PingAll) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineDispatcher dispatcher = CoroutineDispatchers.IO;
                // The collector receives its real continuation when withContext starts it, so null
                // is passed at construction.
                PingCollector pingCollector = new PingCollector(this.$hosts, this.$useHttp, this.$session, null);
                // Set before the call so that a resume after suspension enters case 1 rather than
                // launching the collector again.
                this.label = 1;
                result = CoroutineLauncher.withContext(dispatcher, pingCollector, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // On resume, the collector's list arrives in result; a failure inside the
                // collector is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return result;
    }
}
