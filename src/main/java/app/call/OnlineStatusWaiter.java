package app.call;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProducerScope;

import StringDecoder.StringDecoder;

/**
 * The callbackFlow body LoginStatusCollector collects: it sends the IM online status
 * (awaitOnlineStatus) until the flow is closed.
 */
public final class OnlineStatusWaiter extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /** The producer scope the body runs in, kept from create. */
    public Object scope;

    public OnlineStatusWaiter(int arity, Continuation<? super OnlineStatusWaiter> continuation) {
        super(arity, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        OnlineStatusWaiter waiter = new OnlineStatusWaiter(getArity(), (Continuation) continuation);
        waiter.scope = obj;
        return (Continuation<Unit>) (Continuation) waiter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnlineStatusWaiter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (OnlineStatusWaiterKt.awaitOnlineStatus((ProducerScope) this.scope, this) == suspended) {
                    return suspended;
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
