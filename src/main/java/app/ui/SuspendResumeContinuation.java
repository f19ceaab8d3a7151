/*
 * A continuation frame for UserProfileActivity.updateAvatarState. When resumed, it stores the
 * incoming result, sets the top bit of flags, and calls updateAvatarState again with itself as the
 * continuation, so that method continues from its saved state.
 */
package app.ui;

import app.call.preview.UserProfileActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {

    public int flags;
    public UserProfileActivity host;
    public Object result;
    public final UserProfileActivity owner;

    public SuspendResumeContinuation(UserProfileActivity owner, Continuation<? super SuspendResumeContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells updateAvatarState that this is a resumption of a suspended
        // call, not a fresh invocation.
        flags |= 0x80000000;
        return UserProfileActivity.updateAvatarState(owner, null, this);
    }
}
