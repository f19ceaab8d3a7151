/*
 * Looks up UserInfo by uid, with a shared in-memory cache in front of UserRepository.query.
 * getUserInfo is a suspend function written as a state machine: state 0 checks the cache and
 * starts the query, and state 1 resumes with its result. A failed or empty load is logged through
 * ErrorLog and replaced by a bare UserInfo carrying only the uid. Whatever is returned is also
 * stored in the cache.
 */
package app.user3;

import kotlin.ResultKt;

import app.core4.Logger;
import app.dao.UserRepository;
import app.dispatch3.ErrorLog;

import kotlin.collections.SetsKt;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.flow.AppScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

public final class UserInfoRepository {
    public final UserRepository api;
    /**
     * The map is passed in by the constructor, so it can be shared with other owners; as a
     * ConcurrentHashMap it rejects null keys, so uid must be non-null.
     */
    public final ConcurrentHashMap<String, com.prirerex.lite.vibe.app.lib_commons.model.UserInfo> cache;
    public final Set<String> uidSet;
    public final CoroutineScope scope;

    public UserInfoRepository(UserRepository api, CoroutineScope scope, ConcurrentHashMap cache) {
        super();
        this.api = api;
        this.scope = scope;
        this.cache = cache;
        uidSet = SetsKt.setOf(new String[]{StringDecoder.decode("99999999"), StringDecoder.decode("99999989"), StringDecoder.decode("99999979"), StringDecoder.decode("99999969")});
    }

    // Returns the cached user; otherwise loads it, falling back to a bare user with only the uid set, and caches the result.
    public final Serializable getUserInfo(String uid, Continuation $completion) {
        GetUserInfoContinuation cont;
        resumed: {
            if ($completion instanceof GetUserInfoContinuation) {
                cont = (GetUserInfoContinuation) $completion;
                int label = cont.label;
                // The sign bit marks a resume of this same call; otherwise a fresh continuation is
                // made that wraps the caller's.
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            cont = new GetUserInfoContinuation(this, $completion);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        UserInfoRepository repository;
        UserInfo userInfo;
        loaded: {
            String savedUid;
            Exception error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    userInfo = cont.userInfo;
                    savedUid = cont.uid;
                    repository = cont.repository;
                    try {
                        ResultKt.throwOnFailure(result);
                        uid = savedUid;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    // A cache hit returns at once without suspending.
                    userInfo = cache.get(uid);
                    if (userInfo != null) {
                        return userInfo;
                    }
                    try {
                        UserRepository api = this.api;
                        // Locals are saved into the continuation before the call so that the label
                        // 1 branch can restore them after a suspension.
                        cont.repository = this;
                        cont.uid = uid;
                        cont.userInfo = userInfo;
                        cont.label = 1;
                        result = api.query(uid, cont);
                        if (result == suspended) {
                            return suspended;
                        }
                        repository = this;
                    } catch (Exception e) {
                        savedUid = uid;
                        error = e;
                        repository = this;
                        break failed;
                    }
                }
                try {
                    // A null query result passes this cast and falls through to the placeholder
                    // below.
                    userInfo = (UserInfo) result;
                    break loaded;
                } catch (Exception e) {
                    savedUid = uid;
                    error = e;
                }
            }
            Logger logger = Logger.DEFAULT;
            String tag = StringDecoder.decode("OUgaalrrcfnaeiesfMi");
            ErrorLog.log("fi  iltoigrcU crCea:efxrerfehOsa", new StringBuilder(), error, logger, tag);
            uid = savedUid;
        }
        // Example: uid 42 is not cached and the query throws, so the error is logged and a
        // UserInfo with uid 42 is cached and returned; later calls for 42 get that placeholder
        // from the cache without querying again.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setUid(uid);
        }
        repository.cache.put(uid, userInfo);
        return userInfo;
    }
}
