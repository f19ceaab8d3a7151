/*
 * Turns each Map that a flow delivers into a Boolean telling whether one fixed key is present, and
 * passes that Boolean to the downstream collector. emit runs as a two-state suspend machine. State
 * 0 does the lookup and forwards the result. If the downstream emit suspends, the nested
 * continuation later calls emit again with the sign bit of its label set, so the run resumes in
 * state 1 and finishes with Unit.
 */
package app.core4;

import java.util.Map;

import kotlinx.coroutines.flow.FlowCollector;

public final class ContainsKeyCollector<T> implements FlowCollector {

    public final FlowCollector source;

    public final String key;

    /**
     * Holds emit's resume point: label is the state number, and result is the value handed back
     * when the suspended downstream emit resumes.
     */
    public final class ContainsKeyCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Object result;
        public int label;
        public ContainsKeyCollectorContinuation(kotlin.coroutines.Continuation continuation) {
            super(continuation);
        }
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit marks this continuation as a resumption, so the re-entered emit
            // reuses it instead of wrapping it in a new one.
            this.label |= Integer.MIN_VALUE;
            return ContainsKeyCollector.this.emit(null, this);
        }
    }

    public ContainsKeyCollector(FlowCollector collector, String str) {
        source = collector;
        key = str;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ContainsKeyCollectorContinuation containsKeyCollectorContinuation;
        resume:
        {
            // Only a continuation of this type with the sign bit set counts as a resumption, and
            // clearing the bit restores its saved state; any other caller's continuation is
            // wrapped in a fresh one at state 0.
            if (continuation instanceof ContainsKeyCollector.ContainsKeyCollectorContinuation) {
                containsKeyCollectorContinuation = (ContainsKeyCollectorContinuation) continuation;
                int i = containsKeyCollectorContinuation.label;
                if ((i & Integer.MIN_VALUE) != 0) {
                    containsKeyCollectorContinuation.label = i - Integer.MIN_VALUE;
                    break resume;
                }
            }
            containsKeyCollectorContinuation = new ContainsKeyCollectorContinuation(continuation);
        }
        Object result = containsKeyCollectorContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = containsKeyCollectorContinuation.label;
        if (state == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // The cast assumes every upstream value is a Map; any other value throws
            // ClassCastException here.
            Boolean contains = ((Map) obj).containsKey(key);
            // The label is set before the downstream call so that, if that call suspends, the
            // resumption lands in the state-1 branch.
            containsKeyCollectorContinuation.label = 1;
            if (source.emit(contains, containsKeyCollectorContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (state == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
