/*
 * Holds the suspended state of ReadyStateManager.process. On resume it stores the result, sets the
 * sign bit of label to mark a resumption rather than a fresh call, and re-enters process with
 * itself.
 */
package app.calltask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GoContinuation extends ContinuationImpl {

    public String key;
    // Объект ReadyStateManager.
    public ReadyStateManager owner;
    public int label;
    public Object result;
    public final ReadyStateManager outer;
    public GoContinuation(final ReadyStateManager outer, final Continuation<? super GoContinuation> continuation) {
        super((Continuation)continuation);
        this.outer  = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ReadyStateManager.process(this.outer, null, this);
    }

}
