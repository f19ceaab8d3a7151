/*
 * Wraps a MutableSharedFlow and forwards each SharedFlow operation to it. It also adds
 * emitOrLaunch, which tries a non-suspending emit and, when that is refused, launches a coroutine
 * in the shared app scope to emit the value with suspension. The constructor builds the delegate
 * only when a mask bit asks for it. The launched coroutine is the inner EmitLambda, which reads
 * its enclosing instance's delegate.
 */
package app.core4;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class DelegatingSharedFlow<T> implements MutableSharedFlow<T> {

    /**
     * The app-wide scope that every instance uses for the emissions emitOrLaunch launches.
     */
    public static final kotlinx.coroutines.CoroutineScope scope = app.flow.AppScope.appScope;

    public final MutableSharedFlow<T> delegate;

    /**
     * Each mask bit replaces one argument with a default: bit 1 sets replay to 0, bit 2 sets the
     * extra capacity to 1, and bit 4 sets the overflow to SUSPEND. For example, mask 15 yields
     * MutableSharedFlow(0, 1, SUSPEND) whatever the other arguments were.
     */
    public DelegatingSharedFlow(int replay, int extraBufferCapacity, kotlinx.coroutines.channels.BufferOverflow bufferOverflow, int mask) {
        replay = (mask & 1) != 0 ? 0 : replay;
        extraBufferCapacity = (mask & 2) != 0 ? 1 : extraBufferCapacity;
        bufferOverflow = (mask & 4) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : bufferOverflow;
        // The delegate is created only when bit 8 is set; otherwise the delegate field is left
        // null.
        MutableSharedFlow mutableSharedFlow = (mask & 8) != 0 ? SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, bufferOverflow) : null;
        this.delegate = mutableSharedFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        return this.delegate.collect(flowCollector, continuation);
    }

    @Override
    public final Object emit(T t, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return this.delegate.emit(t, continuation);
    }

    @Override
    public final List<T> getReplayCache() {
        return this.delegate.getReplayCache();
    }

    @Override
    public final StateFlow<Integer> getSubscriptionCount() {
        return this.delegate.getSubscriptionCount();
    }

    /**
     * tryEmit returns false when the buffer has no room under SUSPEND overflow. The value then
     * goes to a launched coroutine, so the caller never suspends. Such a value may reach
     * subscribers after values that later tryEmit calls delivered at once.
     */
    public final void emitOrLaunch(T t) {
        if (!this.delegate.tryEmit(t)) {
            EmitLambda emitLambda = new EmitLambda(t, null);
            StringDecoder.CoroutineLauncher.launch(scope, null, null, emitLambda, 3);
        }
    }

    @Override
    public final void resetReplayCache() {
        this.delegate.resetReplayCache();
    }

    @Override
    public final boolean tryEmit(T t) {
        return this.delegate.tryEmit(t);
    }

    /**
     * The suspend body launched by emitOrLaunch. Label 0 starts the suspending emit on the
     * delegate, and label 1 is the resumption after it suspended.
     */
    final class EmitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        private int label;

        private final T value;

        EmitLambda(T value, kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
            this.value = value;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EmitLambda(this.value, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((EmitLambda) (Object) create(obj, (kotlin.coroutines.Continuation<?>) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(obj);
                    // The label is set before the call so that a resumption after suspension
                    // enters case 1.
                    this.label = 1;
                    if (DelegatingSharedFlow.this.delegate.emit(this.value, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                case 1:
                    kotlin.ResultKt.throwOnFailure(obj);
                    return kotlin.Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
