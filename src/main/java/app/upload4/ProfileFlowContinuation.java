/*
 * Saves the locals and the resume label of a suspended UserListViewModel2.loadUsers call. When
 * resumed, it stores the incoming result, sets the sign bit of label, and calls loadUsers again,
 * passing itself as the continuation so that the call can restore its saved state.
 */
package app.upload4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileFlowContinuation extends ContinuationImpl {

    public Object L$0;
    public String L$1;
    public long J$0;
    public int label;
    public boolean Z$0;
    public Object result;
    public final UserListViewModel2 mainViewModel;

    public ProfileFlowContinuation(UserListViewModel2 mainViewModel, Continuation<? super ProfileFlowContinuation> completion) {
        super((Continuation) completion);
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The set sign bit marks this call as a resume through this object and not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.mainViewModel.loadUsers(0, 0, null, false, this);
    }
}
