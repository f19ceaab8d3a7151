/*
 * Looks up one user by uid in the UserStore obtained from UserRepository.userStore and completes
 * in a single step without suspending. Any Throwable from the lookup is caught and stored as a
 * Result.Failure. The outcome, success or failure, is returned inside a JBq.wN_2.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;

import userstore.UserStore;

/**
 * Đọc UserInfo theo uid từ UserStore; lỗi được gói vào Result.
 */
public final class FetchUserInfoSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object L$0;
    public final String $userId;

    public FetchUserInfoSuspend(String str, kotlin.coroutines.Continuation<? super FetchUserInfoSuspend> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        FetchUserInfoSuspend fetchUserInfoSuspend = new FetchUserInfoSuspend(this.$userId, (kotlin.coroutines.Continuation) continuation);
        fetchUserInfoSuspend.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetchUserInfoSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUserInfoSuspend) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        kotlin.coroutines.intrinsics.CoroutineSingletons fetchUserInfoCoroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        String str = this.$userId;
        try {
            // Obtaining the store and the lookup both sit inside the try, so an error from either
            // is caught.
            result = ((UserStore) UserRepository.userStore.getValue()).findUserByUid(str);
        } catch (Throwable th) {
            result = new kotlin.Result.Failure(th);
        }
        // Callers receive either the raw store result or the Failure, both inside JBq.wN_2, so
        // they must test for Result.Failure themselves.
        return new JBq.wN_2<>(result);
    }
}
