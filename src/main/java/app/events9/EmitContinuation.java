/*
 * Continuation object for EventFlow.collect: it records the value that collect resumes with and
 * calls collect again with itself.
 */
package app.events9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation<Event> extends ContinuationImpl {
    public int label;
    public Object result;
    public final EventFlow<Event> this$0;

    public EmitContinuation(EventFlow<Event> eventFlow, Continuation<? super EmitContinuation> continuation2) {
        super((Continuation) continuation2);
        this.this$0 = eventFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit follows the Kotlin suspend-function convention, marking the re-entry into
        // collect as a resumption with this continuation rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
