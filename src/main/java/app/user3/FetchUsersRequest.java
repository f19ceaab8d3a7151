/*
 * Queries several users at once from the UserStore obtained from UserRepository.userStore, in one
 * step without suspending. Any Throwable raised while getting the store or running queryUsers is
 * caught into a Result.Failure. Either outcome is returned inside a JBq.wN_2.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import userstore.UserStore;

/**
 * Batch đọc UserInfo theo danh sách uid từ UserStore; lỗi được gói vào Result.
 */
public final class FetchUsersRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object L$0;
    /**
     * The ids to query are fixed at construction and passed on to each instance made by create.
     */
    public final List<String> $userIds;

    public FetchUsersRequest(List<String> list, kotlin.coroutines.Continuation<? super FetchUsersRequest> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userIds = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        FetchUsersRequest fetchUsersRequest = new FetchUsersRequest(this.$userIds, (kotlin.coroutines.Continuation) continuation);
        fetchUsersRequest.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetchUsersRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUsersRequest) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        kotlin.coroutines.intrinsics.CoroutineSingletons fetchUserInfoCoroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        List<String> list = this.$userIds;
        try {
            // The whole id list goes to the store in one query; the ids are not deduplicated or
            // checked here.
            result = ((UserStore) UserRepository.userStore.getValue()).queryUsers(list);
        } catch (Throwable th) {
            // Catching here turns a store error into a value, so the caller must test for
            // Result.Failure instead of catching an exception.
            result = new kotlin.Result.Failure(th);
        }
        return new JBq.wN_2<>(result);
    }
}
