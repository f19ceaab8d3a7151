/*
 * Saved frame for AnimStartCallback.sendMediaList: its fields hold what that function keeps
 * between suspensions.
 */
package app.media.send;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class SendMediaListContinuation extends ContinuationImpl {
    public AnimStartCallback host;
    public Iterator iterator;
    public final AnimStartCallback owner;
    public Object result;
    public int resultState;

    public SendMediaListContinuation(AnimStartCallback animStartCallback, Continuation<? super SendMediaListContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = animStartCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set before re-entering sendMediaList with a null list, which leaves the
        // list to come from this frame's saved state.
        this.resultState |= Integer.MIN_VALUE;
        return AnimStartCallback.sendMediaList(this.owner, null, this);
    }
}
