/*
 * Wraps the captured event name, success list, failure list and round-trip time in a StatsParams
 * record and hands it to ActionLogger.logAction. It has no suspension point, so it completes on
 * its first invokeSuspend and resolves to Unit.
 */
package app.latency;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.Logger;
import app.log.ActionLogger;

import java.util.List;

public final class StatsReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $event_name;
    public final List<String> $successIps;
    public final List<String> $failureList;
    public final Long $rtt;

    public StatsReporter(String $event_name, List<String> $SuccessIps, List<String> $failureList, Long $rtt, Continuation<? super StatsReporter> continuation) {
        super(2, (Continuation) continuation);
        this.$event_name = $event_name;
        this.$successIps = $SuccessIps;
        this.$failureList = $failureList;
        this.$rtt = $rtt;
    }

    @Override
    public final Continuation<Unit> create(Object $completion, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StatsReporter(this.$event_name, this.$successIps, this.$failureList, this.$rtt, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StatsReporter) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked once; with no suspension point there is no resume state
        // to track.
        ResultKt.throwOnFailure($result);
        Logger logger = ActionLogger.holder;
        ActionLogger.logAction(new StatsParams(this.$event_name, this.$successIps, this.$failureList, this.$rtt));
        return Unit.INSTANCE;
    }
}
