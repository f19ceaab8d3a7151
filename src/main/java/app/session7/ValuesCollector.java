/*
 * Collector that receives a LinkedHashMap, puts its values into a list, and forwards that list
 * downstream. emit is resumable: label 0 builds and emits the list, and label 1 continues after
 * the downstream emit had suspended. EmitContinuation keeps the result and the label between the
 * two entries.
 */
package app.session7;

import Collections2.ListJoiner;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import CoroutineIntrinsics.IntrinsicsY;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import StringDecoder.StringDecoder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class ValuesCollector<T> implements FlowCollector {
    public final FlowCollector downstream;

    public ValuesCollector(FlowCollector flowCollector) {
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object map, Continuation continuation) {
        final class EmitContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit marks this call as a resume, so emit reuses this object instead of
                // making a new one.
                label |= 0x80000000;
                return ValuesCollector.this.emit(null, this);
            }
        }
        EmitContinuation emitState;
        // Resume a pending emit if the continuation is ours, otherwise start a new one
        resolve: {
            if (EmitContinuation.class.isInstance(continuation)) {
                emitState = (EmitContinuation) (Object) continuation;
                int flags = emitState.label;
                if ((flags & 0x80000000) != 0) {
                    emitState.label = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            emitState = new EmitContinuation(continuation);
        }
        Object obj = emitState.result;
        Object suspended = IntrinsicsY.COROUTINE_SUSPENDED;
        int state = emitState.label;
        if (state != 0) {
            // Only states 0 and 1 exist; anything else means an invalid resume.
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The value must be a LinkedHashMap, or the cast throws. Its values are iterated in
            // insertion order.
            List list = ListJoiner.toList((Iterable) ((LinkedHashMap) map).values());
            // The label is set before emitting so that a suspended downstream emit resumes into
            // state 1 and returns Unit without rebuilding the list.
            emitState.label = 1;
            if (downstream.emit(list, emitState) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
