/*
 * Runs one suspending step as a coroutine body: invoke builds a fresh instance through create,
 * then invokeSuspend calls NimLogoutKt.NimLogout. If that call suspends, control returns to the
 * caller, and the resumption re-enters invokeSuspend with label 1 to finish with Unit.
 */
package app.call.message;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The logout step AppSession.delayedRetry runs under its 4 s timeout: suspends in the file-level
 * NimLogout() until the IM logout request completes.
 */
public final class NimLogout extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the logout call and 1 after it; any other value throws.
     */
    public int label;

    public NimLogout(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NimLogout(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per invocation makes label start at 0 each time.
        return ((NimLogout) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // Set label first so the resumed call takes the label 1 branch.
            if (NimLogoutKt.NimLogout(this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            // On resumption a failed logout result is rethrown here.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
