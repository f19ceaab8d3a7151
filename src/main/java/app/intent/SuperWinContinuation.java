/*
 * Kotlin coroutine continuation for GameRecommendHandler.handleRecommendGame. It holds the state
 * label and the resumed result and, unlike the other continuations here, saves no context.
 */
package app.intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuperWinContinuation extends ContinuationImpl {
    public final GameRecommendHandler handler;
    public int label;
    public Object result;

    public SuperWinContinuation(GameRecommendHandler gameRecommendHandler, Continuation<? super SuperWinContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = gameRecommendHandler;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so handleRecommendGame is re-entered with null
        // arguments and continues from the state saved here.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleRecommendGame(null, null, this);
    }
}
