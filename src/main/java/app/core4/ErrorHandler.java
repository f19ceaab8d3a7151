/*
 * Completion action for an onCompletion stage, as collectTicks uses it. Each call makes a fresh
 * instance holding the cause and runs it at once, passing the cause to the optional handler
 * without suspending.
 */
package app.core4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Cause handed in by invoke; it is null when the flow ended normally.
     */
    public Throwable error;
    public final Function1<Throwable, Unit> handler;

    public ErrorHandler(final Function1<? super Throwable, Unit> handler, final Continuation<? super ErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.handler = (Function1<Throwable, Unit>)handler;
    }

    @Override
    public final Object invoke(final Object startIndex, final Object error, final Object o) {
        final FlowCollector ex = (FlowCollector) startIndex;
        final Throwable t = (Throwable) error;
        final Continuation continuation = (Continuation) o;
        // A new instance per call keeps causes from separate completions apart.
        final ErrorHandler es = new ErrorHandler(this.handler, continuation);
        es.error = t;
        return es.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final Throwable th = this.error;
        final Function1<Throwable, Unit> handler = this.handler;
        // A null handler makes the action a no-op, as collectTicks arranges with default bit 16.
        if (handler != null) {
            handler.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
