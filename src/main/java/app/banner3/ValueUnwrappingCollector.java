/*
 * Collector that forwards the second element of each upstream Pair to a downstream collector. emit
 * is a resumable state machine: a first call wraps the caller's continuation in an
 * EmitContinuation and moves to label 1 before emitting. If downstream suspends, the
 * EmitContinuation later re-enters emit with a null value to finish.
 */
package app.banner3;

import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ValueUnwrappingCollector<T> implements FlowCollector {
    public final FlowCollector downstream;

    public ValueUnwrappingCollector(FlowCollector flowCollector) {
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        EmitContinuation state;
        resume:
        {
            if (continuation instanceof ValueUnwrappingCollector.EmitContinuation) {
                state = (ValueUnwrappingCollector.EmitContinuation) continuation;
                int label = state.label;
                // A set sign bit means a re-entry from invokeSuspend, and subtracting MIN_VALUE
                // restores the saved label, for example 1 | MIN_VALUE back to 1.
                if ((label & Integer.MIN_VALUE) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new EmitContinuation(continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        if (label != 0) {
            if (label != 1) {
                // Labels other than 0 and 1 mean an invalid resumption and throw.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // A value that is not a Pair fails with a cast error before anything is forwarded.
            Object unwrapped = ((kotlin.Pair) value).getSecond();
            state.label = 1;
            if (this.downstream.emit(unwrapped, state) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    final class EmitContinuation extends ContinuationImpl {
        public Object result;
        public int label;

        public EmitContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return ValueUnwrappingCollector.this.emit(null, this);
        }
    }
}
