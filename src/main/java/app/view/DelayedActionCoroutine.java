/*
 * Suspending lambda that waits for a delay given in any TimeUnit and then runs a stored action
 * once. invoke builds a fresh copy through create and runs that copy, so each launch gets its own
 * label. invokeSuspend is a two-state machine: state 0 converts the delay to milliseconds, moves
 * to state 1 and suspends in delay; when resumed in state 1 it rethrows any failure and goes on to
 * the action.
 */
package app.view;

import StringDecoder.StringDecoder;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $action;
    /**
     * This is a count in $unit, not always milliseconds: 2 with TimeUnit.SECONDS becomes 2000 ms
     * before the delay.
     */
    public final long $delayMillis;
    public final TimeUnit $unit;
    /**
     * Resume point of the state machine: 0 before the delay, 1 after it.
     */
    public int label;

    public DelayedActionCoroutine(TimeUnit timeUnit, long j, Function0<Unit> function0, Continuation<? super DelayedActionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$unit = timeUnit;
        this.$delayMillis = j;
        this.$action = function0;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedActionCoroutine(this.$unit, this.$delayMillis, this.$action, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedActionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Any other label means the machine was resumed in a state that it never sets.
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            long millis = this.$unit.toMillis(this.$delayMillis);
            // The label must be set before suspending, so the resumed call skips straight to the
            // action instead of delaying again.
            this.label = 1;
            // If delay suspends, COROUTINE_SUSPENDED goes back to the caller and this method is
            // entered again later; if delay finishes at once, control falls through to the action.
            if (DelayKt.delay(millis, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Reached both when delay returns at once and after a resume in state 1.
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
