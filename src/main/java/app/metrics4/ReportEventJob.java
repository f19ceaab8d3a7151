/*
 * Coroutine body that sends one analytics event, with both payload arguments null and an options
 * value of 30, and finishes without suspending.
 */
package app.metrics4;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.message2.AnalyticsTracker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReportEventJob extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches Function2's scope and continuation; each launch gets its own instance.
        return (Continuation<Unit>) (Continuation) new ReportEventJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportEventJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker.sendKtWithOptions(StringDecoder.decode("th_tswkcoei"), null, null, 30);
        return Unit.INSTANCE;
    }

    public ReportEventJob() {
        super(0);
        throw null;
    }

    /**
     * Used by create; the arity is passed straight to SuspendLambda.
     */
    public ReportEventJob(int i, Continuation continuation) {
        super(i, continuation);
    }
}
