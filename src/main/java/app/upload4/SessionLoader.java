/*
 * Refreshes the current user through the user manager and finishes with Unit. create builds a new
 * instance with arity 2 and invoke runs it. Label moves from 0 to 1 before the refresh, so a
 * suspension resumes without refreshing twice. Unlike the other coroutine bodies in this package,
 * it catches nothing, so a failed refresh propagates to whoever runs the coroutine.
 */
package app.upload4;

import app.user3.UserManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SessionLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 means before the refresh, and 1 means resuming after it. Any other value throws.
     */
    public int label;

    public SessionLoader() {
        super(0);
        throw null;
    }

    public SessionLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SessionLoader(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (( SessionLoader ) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume, a failure from the refresh is rethrown here.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            UserManager userManager = UserManager.instance;
            label = 1;
            if (userManager.refreshUser(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
