/*
 * Runs a one-step coroutine body that gets the account service and sends its welcome request once,
 * ignoring whatever the request returns. invoke builds a fresh instance through create and runs
 * invokeSuspend. Label 0 starts the call, and label 1 marks the resume after it suspends.
 * Exceptions thrown while getting the service or sending, and a failed result delivered on resume,
 * are printed and not rethrown.
 */
package app.upload4;

import app.api3.AccountApi;
import api.gson.ServiceFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackgroundPrefetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before the request and 1 after the request suspended. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;

    public BackgroundPrefetcher() {
        super(0);
        throw null;
    }

    public BackgroundPrefetcher(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance gets arity 2 to match the two-argument invoke. The value argument is
        // dropped because the body captures no state.
        return (Continuation<Unit>) (Continuation) new BackgroundPrefetcher(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (( BackgroundPrefetcher ) (Object) create(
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
            try {
                // A failure from the suspended welcome call arrives here on resume and is only
                // printed.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                AccountApi accountApi = ServiceFactory.getService(AccountApi.class, true, true);
                // Label is set before the call, so if the call suspends, the next invokeSuspend
                // takes the resume branch and does not send again.
                label = 1;
                if (AccountApi.DefaultImpls.sendWelcome(accountApi, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
