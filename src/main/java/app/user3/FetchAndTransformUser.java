/*
 * Applies a caller's transform to one user and stores the outcome. The user is taken from
 * UserRepository's cache, or, when absent, loaded by running FetchUserInfoCoroutine on
 * UserRepository.dispatcher. The transformed copy replaces the cache entry under the original
 * user's uid and is persisted through updateCache as a one-element list. Label 1 marks resumption
 * after the load, and label 2 marks resumption after the persist.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.Collections;

import java.util.List;

/**
 * Lấy user (từ cache hoặc tải mới), áp dụng $transform, ghi kết quả vào cache và cập nhật kho lưu trữ.
 */
public final class FetchAndTransformUser extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final String $userId;
    public final kotlin.jvm.functions.Function1<UserBasicInfo, UserBasicInfo> $transform;

    public FetchAndTransformUser(String str, kotlin.jvm.functions.Function1<? super UserBasicInfo, UserBasicInfo> function1, kotlin.coroutines.Continuation<? super FetchAndTransformUser> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userId = str;
        this.$transform = (kotlin.jvm.functions.Function1<UserBasicInfo, UserBasicInfo>) function1;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchAndTransformUser(this.$userId, this.$transform, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchAndTransformUser) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        kotlin.coroutines.intrinsics.CoroutineSingletons fetchUserInfoCoroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // Label is set to 1 before loading, so a suspended withContext resumes at case 1
                // with the loaded user as its result.
                this.label = 1;
                String str = this.$userId;
                // A null id skips loading and ends with Unit, since the resulting null user fails
                // the check below.
                if (str == null) {
                    obj2 = null;
                } else {
                    UserBasicInfo cachedUser = UserRepository.getCachedUser(str);
                    if (cachedUser == null) {
                        FetchUserInfoCoroutine fetchUserInfoCoroutine = new FetchUserInfoCoroutine(str, null);
                        // Only a cache miss reaches the dispatcher switch; a cache hit is used
                        // without suspending.
                        obj2 = kotlinx.coroutines.BuildersKt.withContext(UserRepository.dispatcher, fetchUserInfoCoroutine, this);
                    } else {
                        obj2 = cachedUser;
                    }
                }
                if (obj2 == fetchUserInfoCoroutineIntrinsics) {
                    return fetchUserInfoCoroutineIntrinsics;
                } else {
                    obj = obj2;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                // Resumption after persisting ends the coroutine.
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        UserBasicInfo userBasicInfo = (UserBasicInfo) obj;
        // A missing user, such as a failed load that returns null, leaves the cache and the store
        // untouched.
        if (userBasicInfo != null) {
            UserBasicInfo invoke = this.$transform.invoke(userBasicInfo);
            // The key is the uid of the input user, not of the transformed one, so a transform
            // that changes the uid still replaces the original entry.
            UserRepository.userCache.put(userBasicInfo.getUid(), invoke);
            UserRepository userRepository2 = UserRepository.INSTANCE;
            List singletonList = Collections.singletonList(invoke);
            this.label = 2;
            // If updateCache suspends, label 2 makes resumption return Unit directly.
            if (UserRepository.updateCache(userRepository2, singletonList, this) == fetchUserInfoCoroutineIntrinsics) {
                return fetchUserInfoCoroutineIntrinsics;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
