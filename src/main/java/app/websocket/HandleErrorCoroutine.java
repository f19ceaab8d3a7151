/*
 * A coroutine body that hands a connection error to WsConnectionManager.scheduleReconnect with
 * force set, so the attempt goes ahead even while another backoff wait is pending, unless the
 * connection is disabled. invoke builds a fresh copy bound to the given completion and runs it.
 * Label 0 makes the call, and label 1 is where the body resumes if scheduleReconnect suspended; it
 * only checks for failure and then finishes.
 */
package app.websocket;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class HandleErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Passed on only for the stats report that scheduleReconnect sends when retryCount is exactly
     * 2.
     */
    public final Throwable error;
    public int label;
    public final WsConnectionManager manager;

    public HandleErrorCoroutine(WsConnectionManager manager, Throwable error, kotlin.coroutines.Continuation<? super HandleErrorCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.manager = manager;
        this.error = error;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // create copies the manager and error into a new instance, so each invoke runs with its
        // own label.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HandleErrorCoroutine(this.manager, this.error, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HandleErrorCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The label is set before the call so that a suspension resumes at case 1.
                this.label = 1;
                if (this.manager.scheduleReconnect(this.error, this, true) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
