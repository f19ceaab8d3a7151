/*
 * Coroutine body that queues one log event on StatsManager's handler. It builds a one-entry map
 * holding the event text under a decoded key and wraps it in a LogTask with a decoded tag. The
 * work then runs on the handler's thread, so invokeSuspend returns Unit at once without
 * suspending.
 */
package app.stats4;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import Collections2.MapUtils;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;

import app.reporting2.LogTask;

import java.util.HashMap;

public final class StatsSendJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String event;

    public StatsSendJob(String str, Continuation continuation2) {
        super(2, continuation2);
        this.event = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the event into a new instance bound to the given continuation; the receiver
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new StatsSendJob(this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatsSendJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        String WF = StringDecoder.decode("slqta_aytuti");
        HashMap params = MapUtils.hashMapOf(new Pair<>(StringDecoder.decode("lgo"), this.event));
        StatsManager statsManager = StatsManager.Companion.getInstance();
        LogTask logTask = new LogTask(WF, params);
        statsManager.handler.post(logTask);
        return Unit.INSTANCE;
    }
}
