/*
 * Carries the state of a suspended UserRepository.fetchUsers call and re-enters that function when
 * resumed.
 */
package app.user3;

/**
 * Continuation của UserRepository.fetchUsers.
 */
public final class FetchUsersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository this$0;

    public FetchUsersContinuation(UserRepository userRepository, kotlin.coroutines.Continuation<? super FetchUsersContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks this object as a continuation being resumed, so
        // fetchUsers reuses it.
        this.label |= Integer.MIN_VALUE;
        Object fetchUsers = UserRepository.fetchUsers(this.this$0, null, this);
        if (fetchUsers == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchUsers;
        }
        // A result produced without suspending is returned wrapped in JBq.wN_2.
        return new JBq.wN_2<>(fetchUsers);
    }
}
