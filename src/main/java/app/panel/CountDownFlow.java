/*
 * Flow body that emits the remaining milliseconds of a VipCardCountDownView, waiting 1 ms between
 * readings until the value reaches zero. It is a hand-written state machine: savedCollector and
 * remaining survive suspensions, and state records whether the coroutine is waiting on emit (1) or
 * on delay (2). The value is checked after each emit, so the last value emitted is zero or
 * negative.
 */
package app.panel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.internal.widget.VipCardCountDownView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CountDownFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    // 挂起期间保存的 FlowCollector
    private Object savedCollector;
    /**
     * Holds the value just emitted, so a resume after a suspended emit can still decide whether to
     * stop.
     */
    public long remaining;
    public int state;
    public final VipCardCountDownView countDownView;

    public CountDownFlow(VipCardCountDownView view, Continuation<? super CountDownFlow> continuation) {
        super(2, (Continuation) continuation);
        this.countDownView = view;
    }

    @Override
    public final Continuation<Unit> create(Object collector, Continuation<?> continuation) {
        CountDownFlow coroutine = new CountDownFlow(countDownView, (Continuation) continuation);
        // The collector arrives as the first argument and must be saved here, because
        // invokeSuspend reads it from savedCollector on every entry.
        coroutine.savedCollector = collector;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CountDownFlow) (Object) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state;
        FlowCollector collector;

        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Resumed after a delay: falls into the loop to read a fresh remaining value.
                collector = (FlowCollector) savedCollector;
                ResultKt.throwOnFailure(obj);
            } else {
                // Resumed after a suspended emit: stops if the emitted value was not positive, and
                // otherwise waits 1 ms before the next reading.
                long currentRemaining = remaining;
                collector = (FlowCollector) savedCollector;
                ResultKt.throwOnFailure(obj);
                if (currentRemaining <= 0L) {
                    return Unit.INSTANCE;
                }
                savedCollector = collector;
                state = 2;
                if (DelayKt.delay(1L, this) == suspended) {
                    return suspended;
                }
            }
        } else {
            ResultKt.throwOnFailure(obj);
            collector = (FlowCollector) savedCollector;
        }

        // Each pass reads, emits, and then waits. Example: readings of 2, 1 and 0 are all emitted,
        // and the flow ends right after the 0.
        do {
            long currentRemaining = VipCardCountDownView.getRemainingMillis(countDownView);
            Long current = Long.valueOf(currentRemaining);

            savedCollector = collector;
            remaining = currentRemaining;
            state = 1;

            // emit 在收集端挂起时返回 COROUTINE_SUSPENDED
            if (collector.emit(current, this) == suspended) {
                return suspended;
            }
            if (currentRemaining <= 0L) {
                return Unit.INSTANCE;
            }
            savedCollector = collector;
            state = 2;
        } while (DelayKt.delay(1L, this) != suspended);

        // Reached only when delay suspended. The next resume comes back with state 2.
        return suspended;
    }
}
