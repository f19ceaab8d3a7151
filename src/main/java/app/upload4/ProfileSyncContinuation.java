package app.upload4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of a suspended UserListViewModel2.loadTab call. On resume it stores the result
 * in lastResult, sets the sign bit of i, and calls loadTab again with itself as the continuation,
 * so that the call can continue from the point it recorded.
 */
public final class ProfileSyncContinuation extends ContinuationImpl {

    public String key;
    public UserListViewModel2 cachedRepository;
    public int i;
    public Object lastResult;
    public final UserListViewModel2 mainViewModel;

    public ProfileSyncContinuation(UserListViewModel2 mainViewModel, Continuation<? super ProfileSyncContinuation> completion) {
        super((Continuation) completion);
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // In this class, i holds the label, and the sign bit marks a resume for loadTab.
        this.i |= Integer.MIN_VALUE;
        return UserListViewModel2.loadTab(mainViewModel, 0, 0, null, false, 0, null, null, null, this);
    }
}
