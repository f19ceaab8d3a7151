/*
 * Saves the state of a suspended BufferedSharedFlow.collect call. On resume, invokeSuspend stores
 * the result, sets the sign bit of label to mark a resumption, and re-enters owner.collect with a
 * null collector and itself.
 */
package app.events6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation<Event> extends ContinuationImpl {


    /**
     * 收集事件流的 Flow
     */
    public final BufferedSharedFlow<Event> owner;

    public Object result;

    public int label;

    public CollectContinuation(BufferedSharedFlow<Event> owner, Continuation<? super CollectContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }

}
