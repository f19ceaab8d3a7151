package app.sync;

import app.api2.Envelope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public long callId;
    public Envelope request;
    public Object result;
    public int state;
    public final SyncManager owner;

    public CallContinuation(SyncManager owner, Continuation<? super CallContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters with 0L and null; the sign bit set above marks this frame as resuming rather
        // than as a new call.
        return owner.requestAndDispatch(0L, null, this);
    }
}
