/*
 * Resolves a list of uids to UserBasicInfo, preferring UserRepository.userCache and falling back
 * to UserRepository.fetchUsers when any id is missing. Fetched UserInfo entries are converted,
 * cached and merged into a uid-keyed map. The map is returned paired with a flag that tells
 * whether a fetch was attempted. Label 1 marks resumption after a suspended fetch, with the map
 * and the flag kept in L$0 and I$0.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.LinkedHashMap;

import java.util.LinkedHashSet;

import java.util.List;

/**
 * Lấy UserBasicInfo cho danh sách uid từ cache bộ nhớ; nếu có uid chưa có trong cache
 * thì tải lại cả danh sách. Trả về cặp (uid → UserBasicInfo, có tải lại hay không).
 */
public final class FetchUsersWithCache extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public LinkedHashMap L$0;
    public int I$0;
    public int label;
    public final List<String> $userIds;

    public FetchUsersWithCache(List<String> list, kotlin.coroutines.Continuation<? super FetchUsersWithCache> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userIds = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchUsersWithCache(this.$userIds, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUsersWithCache) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons fetchUserInfoCoroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int hasMissing;
        LinkedHashMap result;
        fetch: {
            Object fetched;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                hasMissing = this.I$0;
                result = this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
                fetched = ((JBq.wN_2) obj).cv();
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
                result = new LinkedHashMap<>();
                // A LinkedHashSet collapses repeated missing ids; only whether it is empty is used
                // below.
                LinkedHashSet missing = new LinkedHashSet<>();
                List<String> userIds = this.$userIds;
                for (String userId : userIds) {
                    UserBasicInfo cached = (UserBasicInfo) UserRepository.userCache.get(userId);
                    if (cached != null) {
                        result.put(userId, cached);
                        continue;
                    }
                    missing.add(userId);
                }
                hasMissing = !missing.isEmpty() ? 1 : 0;
                // When every id is cached, the fetch is skipped and the pair carries false.
                if (hasMissing == 0) {
                    break fetch;
                }
                UserRepository userRepository = UserRepository.INSTANCE;
                // The map and the flag are saved before the call because a suspended fetch resumes
                // in case 1, which restores them.
                this.L$0 = result;
                this.I$0 = hasMissing;
                this.label = 1;
                // The full id list is requested, not only the missing ids, so fetched entries
                // overwrite cached ones for the same uid.
                fetched = UserRepository.fetchUsers(userRepository, userIds, this);
                if (fetched == fetchUserInfoCoroutineIntrinsics) {
                    return fetchUserInfoCoroutineIntrinsics;
                }
            }
            // A Result.Failure counts as no users, which leaves only the cached entries in the
            // map.
            List users = (List) (fetched instanceof kotlin.Result.Failure ? null : fetched);
            if (users != null) {
                for (UserInfo userInfo : (List<UserInfo>) users) {
                    UserBasicInfo userBasicInfo = UserBasicInfo.Companion.fromEntry(userInfo);
                    UserRepository.userCache.put(userInfo.getUid(), userBasicInfo);
                    // Example: for ids [a, b] with only a cached, missing is {b}; the fetch
                    // returns a and b, so both map to fresh entries and the flag is true.
                    result.put(userInfo.getUid(), userBasicInfo);
                }
            }
        }
        // The flag records that ids were missing, so it is true even when the fetch failed.
        Boolean fetchedRemote = hasMissing != 0;
        return new kotlin.Pair<>(result, fetchedRemote);
    }
}
