package app.events9;

import ContinuationTypes.Continuation2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation<Event> extends ContinuationImpl {
    public int label;
    public Object result;
    public final EventFlow<Event> this$0;

    public EmitContinuation(EventFlow<Event> eventFlow, Continuation2<? super EmitContinuation> continuation2) {
        super((Continuation2) continuation2);
        this.this$0 = eventFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so collect reuses its state
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return EventFlow.collect(this.this$0, null, this);
    }
}
