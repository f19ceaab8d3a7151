/*
 * Kotlin coroutine continuation for GameRecommendHandler.handleIntent. It keeps the context, the
 * state label and the resumed result while that call is suspended.
 */
package app.intent;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Context context;
    public final GameRecommendHandler handler;
    public int label;
    public Object result;

    public ProcessContinuation(GameRecommendHandler gameRecommendHandler, Continuation<? super ProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = gameRecommendHandler;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption. handleIntent is re-entered with null activity
        // and intent and false, and reads its saved state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleIntent(null, null, false, this);
    }
}
