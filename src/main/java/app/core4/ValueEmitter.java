/*
 * onEach action that passes each int the flow produces to an optional callback; collectTicks uses
 * it for onTick. invoke boxes the value, create builds a fresh instance holding it, and
 * invokeSuspend calls the callback once and returns without suspending.
 */
package app.core4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Value for this one call, set by create.
     */
    public int value;
    public final Function1<Integer, Unit> callback;

    public ValueEmitter(final Function1<? super Integer, Unit> callback, final Continuation<? super ValueEmitter> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object o, final Continuation<?> completion) {
        final ValueEmitter md = new ValueEmitter(this.callback, (Continuation<? super ValueEmitter>) completion);
        // The element must be a Number; anything else throws ClassCastException.
        md.value = ((Number) o).intValue();
        return (Continuation<Unit>) (Continuation) md;
    }

    @Override
    public final Object invoke(final Object number, final Object completion) {
        final int intValue = ((Number) number).intValue();
        final Continuation<? super Unit> value = (Continuation<? super Unit>) completion;
        return ((ValueEmitter) (Object) this.create(Integer.valueOf(intValue), (Continuation<?>) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final int ch = this.value;
        final Function1<Integer, Unit> callback = this.callback;
        // A null callback makes each value a no-op (collectTicks default bit 4).
        if (callback != null) {
            callback.invoke(new Integer(ch));
        }
        return Unit.INSTANCE;
    }
}
