/*
 * Turns each Map that a flow delivers into the value stored under one key, which may be null, and
 * passes it to the downstream collector. emit is a two-state suspend machine. State 0 does the
 * lookup and forwards the value. If the downstream emit suspends, RedDotCollectorContinuation
 * later calls emit again with the sign bit of its label set, so the run resumes at state 1.
 */
package app.core4;

import java.util.Map;

import kotlinx.coroutines.flow.FlowCollector;

public final class RedDotCollector<T> implements FlowCollector {

    public final FlowCollector source;

    public final String key;

    public final class RedDotCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Object result;
        public int label;
        public RedDotCollectorContinuation(kotlin.coroutines.Continuation continuation) {
            super(continuation);
        }
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks this continuation as a resumption, so emit reuses it instead of
            // wrapping it again.
            this.label |= Integer.MIN_VALUE;
            return RedDotCollector.this.emit(null, this);
        }
    }

    public RedDotCollector(FlowCollector collector, String str) {
        this.source = collector;
        this.key = str;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        RedDotCollectorContinuation redDotCollectorContinuation;
        resume:
        {
            // Only a flagged continuation of this type resumes; clearing the bit restores its
            // state, and any other continuation is wrapped in a fresh one at state 0.
            if (continuation instanceof RedDotCollector.RedDotCollectorContinuation) {
                redDotCollectorContinuation = (RedDotCollectorContinuation) continuation;
                int i = redDotCollectorContinuation.label;
                if ((i & Integer.MIN_VALUE) != 0) {
                    redDotCollectorContinuation.label = i - Integer.MIN_VALUE;
                    break resume;
                }
            }
            redDotCollectorContinuation = new RedDotCollectorContinuation(continuation);
        }
        Object result = redDotCollectorContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = redDotCollectorContinuation.label;
        if (state == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // The cast assumes every upstream value is a Map. A missing key forwards null, so
            // downstream sees null once a dot is removed.
            Object redDot = ((Map) obj).get(key);
            // The label is set before the downstream call so that a resumption after suspension
            // takes the state-1 branch.
            redDotCollectorContinuation.label = 1;
            if (source.emit(redDot, redDotCollectorContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (state != 1) {
            // Only labels 0 and 1 are valid states; anything else throws.
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
