/*
 * Coroutine body that suspends on WebSocketClient.disconnect for its client and then completes
 * with Unit. The label records progress: 0 means not started, and 1 means disconnect has been
 * called and the job is being resumed with its outcome.
 */
package app.websocket;

import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReconnectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final WebSocketClient client;

    public ReconnectJob(WebSocketClient client, Continuation<? super ReconnectJob> completion) {
        super(2, (Continuation) completion);
        this.client = client;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReconnectJob(this.client, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReconnectJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so if disconnect suspends and later resumes
                // this job, invokeSuspend goes to case 1 instead of calling disconnect a second
                // time.
                this.label = 1;
                if (WebSocketClient.disconnect(this.client, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Rethrows a failure that disconnect delivered on resumption; otherwise the job
                // simply completes.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label is not a state this machine defines, so it throws.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
