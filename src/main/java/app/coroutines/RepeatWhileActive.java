/*
 * Suspend lambda that takes a CoroutineScope and runs the stored action in it at most once, and
 * only while that scope is active. create makes a fresh copy bound to the scope, invoke runs that
 * copy, and invokeSuspend is a state machine. Label 0 is the first entry, and label 1 is the
 * resumption after the action suspended.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;

public final class RepeatWhileActive extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the incoming value and read on first entry as a CoroutineScope.
     */
    private Object scope;
    public int label;
    public final Function2 action;

    public RepeatWhileActive(Function2 action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        RepeatWhileActive repeatWhileActive = new RepeatWhileActive(this.action, completion);
        repeatWhileActive.scope = value;
        return (Continuation<Unit>) (Continuation) repeatWhileActive;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a new instance, so label and scope from an earlier run never carry into
        // the next.
        return ((RepeatWhileActive) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // Runs the action only while the scope is still active.
            if (CoroutineScopeKt.isActive(coroutineScope)) {
                // The label is set before the invoke, so a resume after suspension enters the
                // state-1 branch.
                this.label = 1;
                if (this.action.invoke(coroutineScope, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else if (state != 1) {
            // Any label other than 0 or 1 means the continuation was resumed in a state this
            // machine never enters.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // Rethrows a failure delivered by the suspended action; otherwise the run ends with
            // Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
