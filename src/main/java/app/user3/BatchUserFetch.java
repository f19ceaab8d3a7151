/*
 * Fetches basic info for a list of user ids in one API call, as a resumable coroutine whose label
 * field records progress: 0 before the request, 1 while getBatchUserInfo is suspended, and 2 while
 * UserRepository.updateCache is suspended. Each returned user is put into the shared
 * UserRepository.userCache and into a fresh uid-keyed map. The map is then persisted through
 * updateCache and returned. A failure of the request is captured as a Result.Failure, and the map
 * is returned as it stands instead of an exception being thrown.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import app.api3.UserApi;

import api.ApiResponse;

import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.LinkedHashMap;

import java.util.List;

import java.util.Map;

/**
 * Lấy thông tin nhiều user trong một lần gọi API, ghi vào cache bộ nhớ rồi cập nhật kho lưu trữ.
 */
public final class BatchUserFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the coroutine scope on entry, then holds the result map across each suspension so that
     * it survives resumption.
     */
    private Object L$0;
    public Object L$1;
    public List L$2;
    public int label;
    public final List<String> $userIds;
    public final String $token;

    public BatchUserFetch(String str, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$userIds = list;
        this.$token = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BatchUserFetch batchUserFetch = new BatchUserFetch(this.$token, this.$userIds, continuation);
        batchUserFetch.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) batchUserFetch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchUserFetch) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons fetchUserInfoCoroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Map result3;
        Object response;
        done: {
            Throwable th;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            // Any label other than 0, 1 or 2 means the coroutine was resumed in a
                            // state it cannot reach.
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        result3 = (Map) this.L$0;
                        // Resuming after updateCache rethrows any failure outside the failure
                        // handler; otherwise the saved map is returned.
                        kotlin.ResultKt.throwOnFailure(obj);
                        return result3;
                    }
                    result3 = (Map) this.L$0;
                    try {
                        kotlin.ResultKt.throwOnFailure(obj);
                    } catch (Throwable th2) {
                        th = th2;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    result3 = new LinkedHashMap();
                    List<String> userIds = this.$userIds;
                    // An empty id list returns an empty map without calling the API.
                    if (userIds.isEmpty()) {
                        return result3;
                    }
                    String str = this.$token;
                    try {
                        UserApi api = (UserApi) UserRepository.userApi.getValue();
                        // The ids are joined into one string with a decoded separator, no prefix
                        // or suffix, and no length limit (-1).
                        String joinedIds = kotlin.collections.CollectionsKt.joinToString((Iterable) userIds, StringDecoder.decode(","), "", "", -1, "...", null);
                        // The map is saved and label is set to 1 before the call, so a suspended
                        // request resumes at the branch that restores them.
                        this.L$0 = result3;
                        this.label = 1;
                        obj = api.getBatchUserInfo(joinedIds, str, this);
                        if (obj == fetchUserInfoCoroutineIntrinsics) {
                            return fetchUserInfoCoroutineIntrinsics;
                        }
                    } catch (Throwable th2) {
                        th = th2;
                        break failed;
                    }
                }
                try {
                    // A response that is not an ApiResponse throws at this cast and is also turned
                    // into a failure.
                    response = (ApiResponse) obj;
                    break done;
                } catch (Throwable th2) {
                    th = th2;
                }
            }
            response = new kotlin.Result.Failure(th);
        }
        if (!(response instanceof kotlin.Result.Failure)) {
            ApiResponse apiResponse = (ApiResponse) response;
            // Only a successful response with a non-null data list fills the map; in every other
            // case the empty map is returned.
            if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                List data = (List) apiResponse.getData();
                if (data != null) {
                    for (UserBasicInfo userBasicInfo : (Iterable<UserBasicInfo>) data) {
                        // If a uid appears twice, the last entry wins in both the cache and the
                        // map.
                        UserRepository.userCache.put(userBasicInfo.getUid(), userBasicInfo);
                        result3.put(userBasicInfo.getUid(), userBasicInfo);
                    }
                    UserRepository userRepository = UserRepository.INSTANCE;
                    this.L$0 = result3;
                    this.L$1 = response;
                    this.L$2 = data;
                    this.label = 2;
                    // The whole returned list is persisted; if updateCache suspends, resumption at
                    // label 2 returns the saved map.
                    if (UserRepository.updateCache(userRepository, data, this) == fetchUserInfoCoroutineIntrinsics) {
                        return fetchUserInfoCoroutineIntrinsics;
                    }
                }
            }
        }
        return result3;
    }
}
