/*
 * Suspends until HomeActivity.awaitResume finishes for the captured activity, then completes with
 * Unit. create builds a fresh copy bound to the same activity and the given completion. invoke
 * starts that copy from the beginning, and invokeSuspend is the state machine the coroutine
 * runtime re-enters when the coroutine resumes.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.home.HomeActivity;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AwaitHomeResume extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    /**
     * Resume point: 0 before the call and 1 after it. Any other value reaches the default branch,
     * which throws IllegalStateException.
     */
    public int label;

    public AwaitHomeResume(HomeActivity activity, Continuation<? super AwaitHomeResume> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new AwaitHomeResume(activity, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AwaitHomeResume) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before calling, so a resumption after suspension lands in case 1 instead of
                // calling awaitResume a second time.
                this.label = 1;
                if (HomeActivity.awaitResume(this.activity, this) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
