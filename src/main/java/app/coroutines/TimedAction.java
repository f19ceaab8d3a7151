/*
 * Suspend lambda that waits a set time and then runs a block in the given CoroutineScope, but only
 * if that scope is still active. The wait is given as an amount plus a TimeUnit and converted to
 * milliseconds for kotlinx delay. invokeSuspend is a state machine: label 0 starts the wait, label
 * 1 resumes after it, and label 2 resumes after the block suspended.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;

import java.util.concurrent.TimeUnit;

public final class TimedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 block;
    /**
     * Kept in a field because locals do not survive a suspension; it is cleared once the block is
     * started.
     */
    private Object scope;
    public final long delay;
    public int label;
    public final TimeUnit unit;

    public TimedAction(TimeUnit unit, long delay, Function2 block, Continuation completion) {
        super(2, completion);
        this.unit = unit;
        this.delay = delay;
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        TimedAction timedAction = new TimedAction(this.unit, this.delay, this.block, completion);
        timedAction.scope = value;
        return (Continuation<Unit>) (Continuation) timedAction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TimedAction) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            coroutineScope = (CoroutineScope) this.scope;
            // Example: unit SECONDS and delay 3 give 3000 ms; MILLISECONDS and 250 stay 250.
            long millis = this.unit.toMillis(this.delay);
            this.scope = coroutineScope;
            this.label = 1;
            // If delay returns without suspending, as it does for zero or negative times,
            // execution falls straight through to the active check.
            if (DelayKt.delay(millis, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (state == 1) {
            coroutineScope = (CoroutineScope) this.scope;
            // Rethrows a failure of the delay, such as cancellation, so the block is not run.
            ResultKt.throwOnFailure(result);
        } else if (state != 2) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(result);
            // Resumed after the block suspended: a failure is rethrown, otherwise the run ends.
            return Unit.INSTANCE;
        }
        // After the delay, runs the block only if the scope is still active.
        if (CoroutineScopeKt.isActive(coroutineScope)) {
            // The scope is dropped before the block runs, since no later state reads it.
            this.scope = null;
            this.label = 2;
            if (this.block.invoke(coroutineScope, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
