/*
 * Holds the state of one call to AnimEndCallback.awaitRequest across a suspension. The fields keep
 * its locals alive until it resumes.
 */
package app.animation;

import android.view.View;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
    public Object rawResult;
    public int stateBits;
    public final AnimEndCallback request;
    public Object lastResult;
    public AnimEndCallback pendingRequest;
    public View targetView;
    public Object savedArg;
    public AnimatorFactory animatorFactory;

    public AwaitContinuation(AnimEndCallback animEndCallback, Continuation<? super AwaitContinuation> continuation2) {
        super((Continuation) continuation2);
        this.request = animEndCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // OR-ing in the sign bit keeps the lower bits of stateBits intact.
        stateBits |= Integer.MIN_VALUE;
        // Re-enters awaitRequest with this object after storing the resumed value.
        return AnimEndCallback.awaitRequest(this.request, null, this);
    }

}
