/*
 * Gets the account API from the service factory and calls its sendWelcome default implementation
 * once, discarding both the response and any exception. Label 0 starts the call and label 1
 * handles its resumption. The only usable constructor is the two-argument one used by create.
 */
package app.upload4;

import api.gson.ServiceFactory;
import app.api3.AccountApi;

public final class ServiceWarmup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume label: 0 before sendWelcome and 1 after it resumes. Any other value throws an
     * IllegalStateException.
     */
    public int state;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The copy is built through the two-argument constructor with arity 2, because the
        // no-argument constructor always ends in throw null.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ServiceWarmup(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ServiceWarmup) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            try {
                AccountApi accountApi = ServiceFactory.getService(AccountApi.class, true, true);
                // The label is set before the call, so a suspended sendWelcome resumes in the
                // branch that only inspects the result.
                this.state = 1;
                if (AccountApi.DefaultImpls.sendWelcome(accountApi, this) == suspended) {
                    return suspended;
                }
            } catch (Exception unused) {
                // failures are ignored
            }
        } else if (i == 1) {
            try {
                // Only Exceptions carried into the resumed result are swallowed. An Error thrown
                // here still propagates, because the catch is for Exception.
                kotlin.ResultKt.throwOnFailure(result);
            } catch (Exception unused2) {
                // failures are ignored
            }
        } else {
            String m = StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
            throw new IllegalStateException(m);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ServiceWarmup() {
        super(0);
        throw null;
    }

    public ServiceWarmup(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
