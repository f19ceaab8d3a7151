/*
 * Coroutine body that awaits a Deferred ResponseInfo and returns its value.
 * RequestManager.sendAfterDelay runs it inside withTimeoutOrNull, so a wait longer than five
 * seconds is cut off and yields null there. Label 0 starts the await, and label 1 resumes with the
 * awaited outcome.
 */
package app.websocket;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class TimeoutWaiter extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Deferred<ResponseInfo> deferred;

    public TimeoutWaiter(Deferred<ResponseInfo> deferred, Continuation<? super TimeoutWaiter> completion) {
        super(2, (Continuation) completion);
        this.deferred = deferred;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TimeoutWaiter(this.deferred, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TimeoutWaiter) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before awaiting, so a resumption after suspension goes to case
                // 1 instead of awaiting again.
                this.label = 1;
                // If the deferred has already completed, await returns its value at once and
                // nothing suspends.
                result = this.deferred.await(this);
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // On resumption the result is the awaited response, or a failure rethrown here,
                // such as when the deferred failed or was cancelled.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Both paths return the value from the deferred, which may itself be null.
        return result;
    }
}
