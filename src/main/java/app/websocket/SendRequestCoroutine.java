/*
 * Suspending block that sends one websocket request after a wait and then awaits its reply. It
 * first delays for timeout milliseconds. It then registers a listener for the request's seq in the
 * request manager's pending table and hands the request to the client. The label moves from 0 to 1
 * after the delay and to 2 once the reply has come. A refusal by the client is reported to the
 * same listener with the ClientReject code.
 */
package app.websocket;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core4.AppResources;
import app.util.AppUtils;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.RequestParam;
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.WsErrorCode;

public final class SendRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RequestParam param;
    /**
     * Milliseconds to wait before sending. Zero or a negative value makes delay return at once.
     */
    public final long timeout;
    public int label;
    public final RequestManager requestManager;

    public SendRequestCoroutine(long timeout, RequestManager requestManager, RequestParam param, kotlin.coroutines.Continuation<? super SendRequestCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.timeout = timeout;
        this.requestManager = requestManager;
        this.param = param;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Copies the captured arguments into a fresh instance, so each run starts at label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SendRequestCoroutine(this.timeout, this.requestManager, this.param, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendRequestCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                // If the delay completes without suspending, control falls through to sending
                // within this same call.
                if (DelayKt.delay(this.timeout, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        RequestManager requestManager = this.requestManager;
        RequestParam requestParam = this.param;
        this.label = 2;
        // suspends until the response callback resumes it
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this));
        ResponseCallbackAdapter responseCallbackAdapter = new ResponseCallbackAdapter(safeContinuation);
        // A retry reuses an entry still pending under the same seq. Without one, a new entry is
        // registered before sending.
        SubscriptionKey subscriptionKey = requestParam.getRetryCount() > 0
                ? (SubscriptionKey) requestManager.pending.get(requestParam.getSeq())
                : null;
        if (subscriptionKey != null) {
            // a retry reuses the pending entry and only swaps its listener
            subscriptionKey.listener = responseCallbackAdapter;
        } else {
            requestManager.pending.put(requestParam.getSeq(), new SubscriptionKey(requestParam, responseCallbackAdapter));
        }
        // A false return from send becomes an onFail call on the same adapter the reply would use.
        // It passes the ClientReject code and a string-resource message.
        if (!requestManager.client.send(requestParam)) {
            responseCallbackAdapter.onFail(WsErrorCode.ClientReject.getCode(), AppResources.getString5(R.string.qxy));
        }
        // getOrThrow returns the outcome at once if the adapter was already resumed, as a
        // synchronous onFail may do. Otherwise it returns COROUTINE_SUSPENDED, and the reply later
        // re-enters at case 2.
        Object response = safeContinuation.getOrThrow();
        return response == coroutineSuspended ? coroutineSuspended : response;
    }
}
