/*
 * A network interceptor that passes each request through the InterceptorChain and inspects the
 * returned ApiResponse. When the error code is 10002 and either a uid or a stored user value is
 * non-empty, it launches a task on AppSession. In every case the response is returned unchanged.
 * It is written as a suspending state machine whose state lives in SendMessageContinuation: state
 * 0 calls handle, and state 1 resumes with handle's result.
 */
package app.init;

import kotlin.ResultKt;

import StringDecoder.StringDecoder;

import app.api2.ApiResponse;
import app.api2.Envelope;
import app.api2.SuspendAction;
import app.call.message.AppSession;
import app.sync.InterceptorChain;
import app.user3.UserManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MessageHandler implements SuspendAction {
    /**
     * A single shared instance is safe to reuse across calls because per-call state lives in the
     * continuation, not in this object.
     */
    public static final MessageHandler instance = new MessageHandler();

    @Override
    public final Object intercept(InterceptorChain interceptorChain, Continuation continuation2) {
        SendMessageContinuation sendMessageContinuation;
        // Reuse the continuation when resuming from a suspension point
        if (continuation2 instanceof SendMessageContinuation) {
            sendMessageContinuation = (SendMessageContinuation) continuation2;
            int flags = sendMessageContinuation.label;
            // The sign bit is set by SendMessageContinuation.invokeSuspend when resuming, and
            // subtracting it restores the real label. Without the bit the continuation belongs to
            // a different call, so a new one wraps it.
            if ((flags & Integer.MIN_VALUE) != 0) {
                sendMessageContinuation.label = flags - Integer.MIN_VALUE;
            } else {
                sendMessageContinuation = new SendMessageContinuation(this, continuation2);
            }
        } else {
            sendMessageContinuation = new SendMessageContinuation(this, continuation2);
        }
        Object result = sendMessageContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = sendMessageContinuation.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Envelope envelope = interceptorChain.request;
            // The label is set before handle so that a suspended call resumes in state 1 and does
            // not resend the request.
            sendMessageContinuation.label = 1;
            result = interceptorChain.handle(envelope, sendMessageContinuation);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResponse apiResponse = (ApiResponse) result;
        if (apiResponse.errorCode == 10002L) {
            // The task is launched only when some user identity exists; with both values empty,
            // the error response is simply returned.
            if (UserManager.getUid().length() > 0 || UserManager.store.value().length() > 0) {
                AppSession.launchTask(AppSession.INSTANCE, StringDecoder.decode("tvnoildenika_"));
            }
        }
        return apiResponse;
    }
}
