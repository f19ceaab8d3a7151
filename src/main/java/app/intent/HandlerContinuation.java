/*
 * Kotlin coroutine continuation for LiveRecoHandlerBase.handleLiveReco. Between suspension and
 * resumption it keeps the saved context, the state label and the last resumed result.
 */
package app.intent;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public Context context;
    public final LiveRecoHandlerBase handler;
    public int label;
    public Object result;

    public HandlerContinuation(LiveRecoHandlerBase handlerBase, Continuation<? super HandlerContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = handlerBase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as resumed, so the callee can recognise
        // it, clear the bit and continue from the saved state instead of wrapping it in a new
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleLiveReco(null, null, this);
    }
}
