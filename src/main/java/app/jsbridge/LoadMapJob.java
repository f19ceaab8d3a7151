/*
 * Coroutine launched by HandlerRegistry.callHandler to run dispatch away from the caller. It wraps
 * the caller's waiting continuation in a MapResultCallback so a handler's result resumes it. If
 * dispatch reports no handler, it resumes the caller with null itself. The state field records
 * whether dispatch has already been entered.
 */
package app.jsbridge;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class LoadMapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String scriptName;
    public final Map<?, ?> args;
    public int state;
    public final CancellableContinuation<Map<?, ?>> continuation;
    public final HandlerRegistry registry;

    public LoadMapJob(HandlerRegistry registry, String scriptName, Map<?, ?> args, CancellableContinuation<? super Map<?, ?>> continuation, Continuation<? super LoadMapJob> completion) {
        super(2, (Continuation) completion);
        this.registry = registry;
        this.scriptName = scriptName;
        this.args = args;
        this.continuation = (CancellableContinuation<Map<?, ?>>) (CancellableContinuation) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured registry, name, arguments and waiting continuation into a new
        // instance bound to the given completion.
        return (Continuation<Unit>) (Continuation) new LoadMapJob(registry, scriptName, args, continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadMapJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object outcome;
        switch (this.state) {
        case 0:
            ResultKt.throwOnFailure(result);
            MapResultCallback cb = new MapResultCallback(this.continuation);
            // State is set to 1 before the call so a suspended dispatch resumes into case 1 with
            // its Boolean result.
            this.state = 1;
            String name = this.scriptName;
            Map<?, ?> map = this.args;
            outcome = this.registry.dispatch(name, map, cb, this);
            if (outcome == suspended) {
                return suspended;
            }
            break;
        case 1:
            ResultKt.throwOnFailure(result);
            outcome = result;
            break;
        default:
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // The outcome is the Boolean from dispatch; true means the callback has already resumed
        // the caller.
        Boolean handled = (Boolean) outcome;
        if (!handled) {
            // no handler was registered for the name
            this.continuation.resumeWith(null);
        }

        return Unit.INSTANCE;
    }
}
