package app.sync;

import app.api2.Envelope;
import app.api2.SuspendAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public Object result;
    public SyncManager chain;
    public SuspendAction.Listener interceptor;
    public Envelope request;
    public int state;
    public final SyncManager owner;

    public ChainContinuation(SyncManager owner, Continuation<? super ChainContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells owner.intercept that this frame is resuming, so it reuses the saved
        // state instead of starting again.
        this.state |= Integer.MIN_VALUE;
        return owner.intercept(null, this);
    }
}
