/*
 * Sends websocket requests as a suspending call and routes replies back by sequence id. request
 * stores its progress in a RequestContinuation, so each time it resumes it picks up at the saved
 * label. Each send goes through sendAfterDelay, which waits up to 5 seconds for an answer. A
 * missing answer or a client-reject status leads to a retry after a 1 second delay. onRequest
 * takes incoming responses, removes the matching entry from the shared pending map and calls that
 * entry's listener.
 */
package app.websocket;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.TimeoutKt;

import StringDecoder.StringDecoder;

import app.util.AppUtils;

import com.prirerex.lite.vibe.app.lib_commons.websocket.data.RequestParam;
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.WsErrorCode;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestManager {
    public final RequestHandler client;
    /**
     * Keyed by request seq, and onRequest casts each value to SubscriptionKey; the concurrent map
     * lets request and onRequest remove entries without extra locking.
     */
    public final ConcurrentHashMap pending;

    public RequestManager(WebSocketClient client) {
        this.client = client;
        this.pending = new ConcurrentHashMap<>();
    }

    /**
     * Returns COROUTINE_SUSPENDED while it waits, otherwise the final ResponseInfo, which is null
     * if no attempt got an answer.
     */
    public final Object request(RequestParam param, Continuation<? super ResponseInfo> completion) {
        // Holds the manager, param and state label across suspensions; invokeSuspend calls request
        // again with a null param, and labels 1 and 2 then restore the param from savedParam.
        final class RequestContinuation extends ContinuationImpl {
            public RequestManager savedManager;
            public RequestParam savedParam;
            public Object result;
            public int label;

            public RequestContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // marks the call as a resumption of this continuation
                this.label |= 0x80000000;
                return RequestManager.this.request(null, this);
            }
        }
        RequestContinuation continuation;
        reuse: {
            // An existing continuation is reused only when it is this type and carries the
            // resumption bit; subtracting Integer.MIN_VALUE clears that bit, e.g. 0x80000002
            // becomes label 2.
            if ((Object) completion instanceof RequestContinuation) {
                continuation = (RequestContinuation) (Object) completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    continuation.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            // Any other completion is wrapped in a fresh continuation starting at label 0.
            continuation = new RequestContinuation(completion);
        }
        Object result = continuation.result;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation.label;
        RequestManager manager;
        ResponseInfo info;
        // Label 1 resumes after the first send and label 2 after a retry; both restore the saved
        // state and rethrow a failed result, and any other label throws IllegalStateException.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                param = continuation.savedParam;
                manager = continuation.savedManager;
                ResultKt.throwOnFailure(result);
                info = (ResponseInfo) result;
            } else {
                param = continuation.savedParam;
                manager = continuation.savedManager;
                ResultKt.throwOnFailure(result);
                info = (ResponseInfo) result;
            }
        } else {
            ResultKt.throwOnFailure(result);
            AppUtils.logDebugIfEnabled(StringDecoder.decode("su ets dqener") + param.getSeq());
            // The state is saved before the call because, if sendAfterDelay suspends, the
            // resumption reads these fields back instead of the locals.
            continuation.savedManager = this;
            continuation.savedParam = param;
            continuation.label = 1;
            result = sendAfterDelay(param, 0L, continuation);
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
            manager = this;
            info = (ResponseInfo) result;
        }
        // retry up to three times while there is no response or the client rejected it
        Object next;
        // The count lives on the param, so starting at 0 allows at most four sends in total, while
        // a param already at 3 gets no retry.
        for (; (info == null || info.getStatus() == WsErrorCode.ClientReject.getCode()) && param.getRetryCount() < 3; info = (ResponseInfo) next) {
            AppUtils.logWarn(StringDecoder.decode("rqrtur esteey ") + param.getRetryCount() + StringDecoder.decode(", ") + param);
            param.setRetryCount(param.getRetryCount() + 1);
            continuation.savedManager = manager;
            continuation.savedParam = param;
            continuation.label = 2;
            next = manager.sendAfterDelay(param, 1000L, continuation);
            // On resumption, label 2 sets info from the new result and the loop condition is
            // checked again.
            if (next == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // A request that never got an answer, or that the client rejected, is dropped from
        // pending, so a late reply finds no callback.
        if (info == null || info.getStatus() == WsErrorCode.ClientReject.getCode()) {
            manager.pending.remove(param.getSeq());
        }
        return info;
    }

    public final Object sendAfterDelay(RequestParam param, long delayMillis, Continuation<? super ResponseInfo> continuation) {
        // The send runs as a Deferred in the client's scope, so the caller only waits on its
        // result here.
        Deferred deferred = app.core.CoroutineLauncher.async(this.client.getScope(), null, new SendRequestCoroutine(delayMillis, this, param, null), 3);
        // waits at most 5 seconds for the response
        return TimeoutKt.withTimeoutOrNull(5000L, new TimeoutWaiter(deferred, null), continuation);
    }

    public final void onRequest(ResponseInfo info) {
        // A response without a seq removes nothing and calls no listener.
        String seq = info.getSeq();
        SubscriptionKey pendingRequest;
        if (seq != null) {
            ConcurrentHashMap pending = this.pending;
            pending.get(seq);
            // remove hands each pending entry to at most one response, so a duplicate reply for
            // the same seq finds nothing.
            pendingRequest = (SubscriptionKey) pending.remove(seq);
        } else {
            pendingRequest = null;
        }
        // Status 1 goes to onResponse, while any other status goes to onFail together with that
        // status code.
        if (info.getStatus() == 1) {
            if (pendingRequest != null) {
                Connection2.ResponseCallback callback = pendingRequest.listener;
                if (callback != null) {
                    callback.onResponse(info);
                }
            }
        } else if (pendingRequest != null) {
            Connection2.ResponseCallback callback = pendingRequest.listener;
            if (callback != null) {
                callback.onFail(info.getStatus(), StringDecoder.decode("fali"));
            }
        }
    }
}
