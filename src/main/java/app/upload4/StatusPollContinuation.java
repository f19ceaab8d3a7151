/*
 * Continuation object for UserProfileViewModel.loadUserStatus. It stores the resumed result and
 * flags, plus fields for that function's state. When resumed, it calls back into loadUserStatus
 * with itself.
 */
package app.upload4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusPollContinuation extends ContinuationImpl {
    public String userId;
    public UserProfileViewModel model;
    public Object result;
    public int flags;
    public final UserProfileViewModel viewModel;

    public StatusPollContinuation(UserProfileViewModel viewModel, Continuation<? super StatusPollContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of flags is set before re-entry, and loadUserStatus gets a null id with
        // this object, which carries the result and flags.
        this.flags |= Integer.MIN_VALUE;
        return UserProfileViewModel.loadUserStatus(this.viewModel, (String) null, this);
    }
}
