package app.core4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * onStart action of {@link CountdownFlows#collectTicks}: runs the start callback, if any, before the
 * first countdown value. collectTicks passes none, so there it does nothing. invoke builds a fresh
 * instance through create, as {@link ValueEmitter} does.
 */
public final class ChatPanelMode3 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0<Unit> onStart;

    public ChatPanelMode3(final Function0<Unit> onStart, final Continuation<? super ChatPanelMode3> completion) {
        super(2, (Continuation) completion);
        this.onStart = onStart;
    }

    @Override
    public final Continuation<Unit> create(Object collector, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ChatPanelMode3(this.onStart, (Continuation<? super ChatPanelMode3>) completion);
    }

    @Override
    public final Object invoke(final Object collector, final Object completion) {
        return ((ChatPanelMode3) (Object) this.create(collector, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final Function0<Unit> onStart = this.onStart;
        if (onStart != null) {
            onStart.invoke();
        }
        return Unit.INSTANCE;
    }
}
