/*
 * Runs LauncherAliasToggler.INSTANCE.toggleLauncherAliases once and completes with Unit when it
 * returns. invoke asks create for a fresh instance whose label is 0, then drives invokeSuspend.
 * That call either hands COROUTINE_SUSPENDED back to the runtime or falls straight through into
 * case 1.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.util7.LauncherAliasToggler;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AwaitLauncherToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    // Not usable; always throws.
    public AwaitLauncherToggle() {
        super(0);
        throw null;
    }

    /**
     * create always passes arity 2 here. The completion becomes the continuation resumed with the
     * final result.
     */
    public AwaitLauncherToggle(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new AwaitLauncherToggle(2, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AwaitLauncherToggle) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                LauncherAliasToggler toggler = LauncherAliasToggler.INSTANCE;
                // Recorded before the call so the runtime, when it resumes, re-enters at case 1
                // and only checks the result.
                this.label = 1;
                if (toggler.toggleLauncherAliases(this) == suspended) {
                    return suspended;
                }
            case 1:
                // A failed resumption result is rethrown here, so a failure in
                // toggleLauncherAliases reaches the caller's completion.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
