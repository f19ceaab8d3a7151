/*
 * Coroutine body that pauses briefly and then closes the app icon screen, written as a suspend
 * lambda with a two-step state machine. invoke builds a fresh instance through create and runs it
 * at once, so each launch gets its own state, starting at zero.
 */
package app.ui11;

import app.account.settings.AppIconActivity;

public final class FinishAfterDelay extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppIconActivity activity;

    /**
     * Resume point of the state machine: 0 before the delay and 1 once the delay has been
     * requested.
     */
    public int state;

    public FinishAfterDelay(AppIconActivity appIconActivity, kotlin.coroutines.Continuation<? super FinishAfterDelay> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = appIconActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FinishAfterDelay(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FinishAfterDelay) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Waits 300 ms, then closes the activity.
    @Override
    public final Object invokeSuspend(Object result) {
        // On the first pass, state is set to 1 before delay is called, so the resumed coroutine
        // takes the other branch and does not delay again. If delay suspends, the marker is
        // returned and the method is entered again later with the result.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            // Any state other than 0 or 1 means the body was resumed wrongly, so it throws.
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // A failed or cancelled delay rethrows here, and the activity is then not finished.
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            this.state = 1;
            if (kotlinx.coroutines.DelayKt.delay(300L, this) == suspended) {
                return suspended;
            }
        }
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
