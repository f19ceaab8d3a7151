/*
 * Suspend lambda that emits one stored value into an EventFlow's MutableSharedFlow and completes
 * with Unit. invoke binds a fresh copy to the caller's continuation, and label tracks whether the
 * emit has already been started.
 */
package app.events9;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventFlow<Object> $bus;
    public final Object $value;
    /**
     * Holds 0 before the emit and 1 after it has been started; any other value throws
     * IllegalStateException.
     */
    public int label;

    public EmitCoroutine(EventFlow<Object> eventFlow, Object obj, Continuation<? super EmitCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.$bus = eventFlow;
        this.$value = obj;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new EmitCoroutine(this.$bus, this.$value, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        // The scope argument is only cast; each call emits the same stored value from a new copy
        // starting at label 0.
        return ((EmitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Resumed after a suspended emit; a failure passed in is rethrown, because this lambda
            // catches nothing.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            MutableSharedFlow<Object> mutableFlow = this.$bus.mutableFlow;
            Object obj2 = this.$value;
            // Set before emit so that, if emit suspends, resumption takes the label 1 branch
            // instead of emitting the value twice.
            this.label = 1;
            // MutableSharedFlow.emit can suspend until buffer space frees up; that suspension is
            // passed back to the caller here.
            if (mutableFlow.emit(obj2, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
