/*
 * Carries the state of a suspended UserRepository.updateCache call and re-enters that function
 * when resumed.
 */
package app.user3;

/**
 * Continuation của UserRepository.updateCache.
 */
public final class UpdateUsersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository this$0;

    public UpdateUsersContinuation(UserRepository userRepository, kotlin.coroutines.Continuation<? super UpdateUsersContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks this object as a continuation being resumed, so
        // updateCache reuses it.
        this.label |= Integer.MIN_VALUE;
        Object updateCache = UserRepository.updateCache(this.this$0, null, this);
        if (updateCache == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateCache;
        }
        // A result produced without suspending is returned wrapped in JBq.wN_2.
        return new JBq.wN_2<>(updateCache);
    }
}
