/*
 * Holds the state of MessageQueueCollector.drainQueue across its insertMessages call: the
 * delivered result, the resume label and the batch. invokeSuspend records the result, sets label's
 * sign bit as a resume marker that drainQueue clears, and re-enters drainQueue with itself.
 */
package app.chat.filter;

import java.util.ArrayList;

public final class QueueDrainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public ArrayList list;

    public final DebouncedMessageSyncCoroutine.MessageQueueCollector<Object> owner;

    public QueueDrainContinuation(DebouncedMessageSyncCoroutine.MessageQueueCollector<Object> owner, kotlin.coroutines.Continuation<? super QueueDrainContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.drainQueue(this);
    }
}
