/*
 * Coroutine body that runs one BridgeCommand with its parameter map and hands the map it returns
 * to a CallbackStub. RemoteInvoker.execute launches it. invoke builds a fresh copy through create
 * and starts it with Unit. invokeSuspend is a two-step state machine whose label records whether
 * the provider call has already suspended.
 */
package app.ipc;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.bridge.BridgeCommand;
import app.game.bridge.CallbackStub;

import java.util.Map;

public final class ProviderInvocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public CallbackStub callback;
    public int label;
    public final CallbackStub target;
    public final BridgeCommand provider;
    public final Map<?, ?> params;

    public ProviderInvocation(CallbackStub callbackStub, BridgeCommand bridgeCommand, Map<?, ?> map, Continuation<? super ProviderInvocation> continuation) {
        super(2, (Continuation) continuation);
        this.target = callbackStub;
        this.provider = bridgeCommand;
        this.params = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BridgeCommand bridgeCommand = this.provider;
        Map<?, ?> map = this.params;
        return (Continuation<Unit>) (Continuation) new ProviderInvocation(this.target, bridgeCommand, map, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProviderInvocation) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            CallbackStub callbackStub;
            // Label 1 means the provider suspended and this is its resumption. obj is the
            // provider's result, and the callback was saved in the field before suspending.
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                callbackStub = this.callback;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // The label is set before execute so that a resumption lands in the branch above
                // instead of calling the provider again.
                callbackStub = this.callback = this.target;
                this.label = 1;
                Object objExecute = this.provider.execute(this.params, this);
                if (objExecute == coroutineSingletons) {
                    return coroutineSingletons;
                }
                obj = objExecute;
            }
            // Both paths end here; a result that is not a Map fails the cast and throws.
            callbackStub.onResult((Map) obj);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged, including checked ones, by casting it to an inferred
     * unchecked type.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
