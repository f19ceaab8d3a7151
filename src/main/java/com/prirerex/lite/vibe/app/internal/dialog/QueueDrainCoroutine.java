/*
 * Coroutine body with a single suspension point. It calls GameGuideController.showStartupDialog
 * and completes with Unit once that call finishes, whether it returned at once or suspended first.
 * state is 0 before the call and 1 while waiting; a resume in any other state throws
 * IllegalStateException.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;

public final class QueueDrainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final GameGuideController owner;

    public QueueDrainCoroutine(GameGuideController owner, Continuation<? super QueueDrainCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per launch keeps state at 0 for each run.
        return (Continuation) (new QueueDrainCoroutine(this.owner, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke is the entry point. It builds a new instance bound to the given continuation and
        // runs that instance with Unit, so the receiver itself never advances.
        return ((QueueDrainCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // state is set before the call, so a resume after suspension enters the state-1
            // branch, which only rethrows a failure and then finishes.
            this.state = 1;
            if (this.owner.showStartupDialog(this) == suspended) {
                return suspended;
            }
        }

        // showStartupDialog's own result is dropped; callers only learn that the dialog step is
        // over.
        return Unit.INSTANCE;
    }
}
