/*
 * Writes a list of UserBasicInfo to the UserStore obtained from UserRepository.userStore, in one
 * step without suspending. Success yields Unit and any Throwable becomes a Result.Failure. Either
 * outcome is returned inside a JBq.wN_2, so a failed write reaches the caller as a value rather
 * than an exception.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;

import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.List;

import userstore.UserStore;

/**
 * Ghi danh sách UserBasicInfo vào UserStore; lỗi được gói vào Result.
 */
public final class UpdateUsersSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object L$0;
    /**
     * The users to write are passed on unchanged to every instance made by create.
     */
    public final List<UserBasicInfo> $users;

    public UpdateUsersSuspend(List<UserBasicInfo> list, kotlin.coroutines.Continuation<? super UpdateUsersSuspend> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$users = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        UpdateUsersSuspend updateUsersSuspend = new UpdateUsersSuspend(this.$users, (kotlin.coroutines.Continuation) continuation);
        updateUsersSuspend.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) updateUsersSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateUsersSuspend) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        kotlin.coroutines.intrinsics.CoroutineSingletons fetchUserInfoCoroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        List<UserBasicInfo> list = this.$users;
        try {
            ((UserStore) UserRepository.userStore.getValue()).updateBasicInfo(list);
            // Unit is set only after updateBasicInfo returns normally.
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // The catch covers errors from obtaining the store as well as errors from the write
            // itself.
            result = new kotlin.Result.Failure(th);
        }
        return new JBq.wN_2<>(result);
    }
}
