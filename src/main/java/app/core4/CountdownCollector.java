/*
 * Runs as the body of a Kotlin flow, written out as a coroutine state machine: each invokeSuspend
 * call resumes at the step recorded in state, with the current value in index and the flow's
 * collector in savedCollector across suspensions. Collection enters through invoke, which has
 * create build a fresh instance holding the collector, starting at state 0.
 */
package app.core4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

import StringDecoder.StringDecoder;

/**
 * Emits count, count - 1, ..., 0 with a one second pause after each value.
 */
public final class CountdownCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object savedCollector;
    /**
     * Resume label: 0 not started, 1 suspended in emit, 2 suspended in the one-second delay.
     */
    public int state;
    /**
     * Value last emitted, so a resume knows where to continue counting down.
     */
    public int index;
    public final int count;

    public CountdownCollector(final int i, Continuation<? super CountdownCollector> completion) {
        super(2, (Continuation) completion);
        this.count = i;
    }

    @Override
    public final Continuation<Unit> create(Object value, final Continuation<?> completion) {
        final CountdownCollector cnd = new CountdownCollector(this.count, (Continuation) completion);
        cnd.savedCollector = value;
        return (Continuation<Unit>) (Continuation) cnd;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((CountdownCollector) (Object) create((FlowCollector) collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        final int n = this.state;
        int ch;
        FlowCollector collector;
        if (n != 0) {
            int i;
            if (n != 1) {
                if (n != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Back from the delay: this value is done, so counting goes on at index - 1.
                i = this.index;
                collector = (FlowCollector) this.savedCollector;
                ResultKt.throwOnFailure(result);
            } else {
                // Back from emit: the pause for this value still has to run, so state becomes 2
                // before delaying.
                i = this.index;
                collector = (FlowCollector) this.savedCollector;
                ResultKt.throwOnFailure(result);
                this.savedCollector = collector;
                this.index = i;
                this.state = 2;
                if (DelayKt.delay(1000L, this) == suspended) {
                    return suspended;
                }
            }
            ch = i - 1;
        } else {
            ResultKt.throwOnFailure(result);
            collector = (FlowCollector) this.savedCollector;
            // Fresh start at count; a negative count ends at once with nothing emitted.
            ch = this.count;
        }

        while (true) {
            // Ends when the value drops below zero: count 2 emits 2, 1, 0 and finishes after the
            // pause following 0.
            if (-1 >= ch) {
                return Unit.INSTANCE;
            }
            Integer value = new Integer(ch);
            this.savedCollector = collector;
            this.index = ch;
            this.state = 1;
            if (collector.emit(value, this) == suspended) {
                return suspended;
            }

            this.savedCollector = collector;
            this.index = ch;
            this.state = 2;
            // If the delay suspends, the loop exits to return the marker, and the next resume
            // enters at state 2.
            if (DelayKt.delay(1000L, this) == suspended) {
                break;
            }
            ch--;
        }
        return suspended;

    }
}
