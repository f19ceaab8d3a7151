/*
 * Runs a coroutine that turns login status callbacks into a conflated flow and collects it into a
 * LoginStatusSink bound to the given store. State 0 builds the flow and starts collect. State 1
 * resumes after collect has suspended and returns. Collection keeps the coroutine suspended for as
 * long as the flow keeps emitting.
 */
package app.call;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringDecoder.StringDecoder;

import app.cloud.RemoteDataStore;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LoginStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RemoteDataStore store;

    public LoginStatusCollector(RemoteDataStore store, Continuation<? super LoginStatusCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.store = store;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the store into a new instance, so each start runs from label 0.
        return (Continuation<Unit>) (Continuation) new LoginStatusCollector(store, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginStatusCollector) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // With conflate, statuses that arrive while the sink is still busy, for example
                // while it sends a login event, are dropped and only the latest is delivered.
                Flow $this$collect$iv$iv = FlowKt.conflate(FlowKt.callbackFlow(new OnlineStatusWaiter(2, null)));
                LoginStatusSink loginStatusSink = new LoginStatusSink<>(store);
                this.label = 1;
                // If collect suspends, the suspension marker is returned up the stack, and the
                // later resume enters case 1.
                if ($this$collect$iv$iv.collect(loginStatusSink, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
