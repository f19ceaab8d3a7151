/*
 * Connects one Invocation to a caller-supplied RequestCallback. setResult only stores the code and
 * value in the invocation. notifyCallback reports the request end, then hands the stored result to
 * exactly one callback method, and abort passes cancellation to InvocationManager.
 */
package com.netease.nimlib.invoke;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

class CallbackFuture implements AbortableFuture {
    private Invocation invocation;
    private RequestCallback callback;

    public CallbackFuture(Invocation invocation) {
        this.invocation = invocation;
    }

    public final Invocation getInvocation() {
        return invocation;
    }

    @Override
    public boolean abort() {
        return InvocationManager.cancelInvocation(invocation);
    }

    public final void notifyCallback() {
        // The end is reported before the null check, so it is recorded even when no callback was
        // ever set.
        ReportManager.getInstance().onRequestEnd(invocation);

        if (callback == null) {
            return;
        }
        int code = invocation.getResultCode();
        Object result = invocation.getResultValue();

        // 200 is the code Invocation.setSuccess writes; any other code counts as a failure.
        if (code == 200) {
            try {
                callback.onSuccess(result);
            } catch (Throwable e) {
                TaggedLogger.logException(StringDecoder.decode("TieoaucnruraFnstt"), StringDecoder.decode("c snsnccSi octauhe"), e);
            }
        } else {
            // A failure whose value is a Throwable goes to onException, such as setFailure's code
            // 1000 with its exception. Otherwise onFailed gets the bare code, so code 408 with a
            // null value calls onFailed(408).
            if (result instanceof Throwable) {
                try {
                    callback.onException((Throwable) result);
                } catch (Throwable e) {
                    TaggedLogger.logException(StringDecoder.decode("TieoaucnruraFnstt"), StringDecoder.decode("c thctxcpn:iEneni ooa") + result, e);
                }
            } else {
                try {
                    callback.onFailed(code);
                } catch (Throwable e) {
                    TaggedLogger.logException(StringDecoder.decode("TieoaucnruraFnstt"), StringDecoder.decode("c dien Fhali:cnota ") + code, e);
                }
            }
        }
    }

    /**
     * Nothing is delivered here; the result reaches the callback only when notifyCallback runs
     * later.
     */
    public final void setResult(int code, Object result) {
        invocation.setResultCode(code);
        invocation.setResultValue(result);
    }

    @Override
    public final void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
