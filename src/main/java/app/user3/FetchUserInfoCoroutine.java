/*
 * Loads one user through UserRepository.fetchUser, converts a successful UserInfo into
 * UserBasicInfo and caches it under its uid. It returns that value, or null when there is none.
 * FetchAndTransformUser runs it on a cache miss. A failed load ends as null instead of an
 * exception.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

/**
 * Tải UserInfo theo uid, chuyển thành UserBasicInfo và lưu vào cache bộ nhớ.
 */
public final class FetchUserInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final String $userId;

    public FetchUserInfoCoroutine(String str, kotlin.coroutines.Continuation<? super FetchUserInfoCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchUserInfoCoroutine(this.$userId, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUserInfoCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchUser;
        kotlin.coroutines.intrinsics.CoroutineSingletons fetchUserInfoCoroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        UserBasicInfo userBasicInfo = null;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                UserRepository userRepository = UserRepository.INSTANCE;
                // Label 1 is set before the call, so a suspended fetch resumes at case 1.
                this.label = 1;
                fetchUser = UserRepository.fetchUser(userRepository, this.$userId, this);
                if (fetchUser == fetchUserInfoCoroutineIntrinsics) {
                    return fetchUserInfoCoroutineIntrinsics;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                // On resumption the delivered object goes through JBq.wN_2.cv() before the checks
                // below, while a value returned without suspending is used as it is.
                fetchUser = ((JBq.wN_2) obj).cv();
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // A Result.Failure is treated as no user, so errors become a null return.
        if (fetchUser instanceof kotlin.Result.Failure) {
            fetchUser = null;
        }
        UserInfo userInfo = (UserInfo) fetchUser;
        if (userInfo != null) {
            userBasicInfo = UserBasicInfo.Companion.fromEntry(userInfo);
            // The cache key is the uid carried by the loaded UserInfo, not the requested id.
            UserRepository.userCache.put(userInfo.getUid(), userBasicInfo);
        }
        // The result is null when the load failed or yielded no user; otherwise it is the same
        // instance that was just cached.
        return userBasicInfo;
    }
}
