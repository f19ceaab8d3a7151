package app.ui;

import app.call.preview.TimeoutHost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used when updateAvatarState suspends; it keeps the result and re-enters that method
 * on resume.
 */
public final class SuspendResumeContinuation extends ContinuationImpl {

    public int flags;
    public TimeoutHost host;
    public Object result;
    public final TimeoutHost owner;

    public SuspendResumeContinuation(TimeoutHost owner, Continuation<? super SuspendResumeContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of flags marks the re-entry as a resumption rather than a fresh call.
        flags |= 0x80000000;
        return TimeoutHost.updateAvatarState(owner, null, this);
    }
}
