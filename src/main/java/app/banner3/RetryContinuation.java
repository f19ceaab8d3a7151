/*
 * Carries a saved label and resume result for a SuccessCollector between suspensions.
 */
package app.banner3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SuccessCollector.emitSuccess. It stores the resume result and re-enters emitSuccess with
 * itself.
 */
public final class RetryContinuation extends ContinuationImpl {
    /**
     * invokeSuspend sets the sign bit on each resume, and the other bits keep the saved state, so
     * a saved label of 1 becomes 1 | MIN_VALUE.
     */
    public int label;
    public SuccessCollector owner;
    public Object result;
    public final SuccessCollector<Object> controller;

    public RetryContinuation(SuccessCollector<Object> liveCartController, Continuation<? super RetryContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = liveCartController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.emitSuccess(this);
    }
}
