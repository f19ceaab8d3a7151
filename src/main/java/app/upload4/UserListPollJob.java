/*
 * Waits 2000 ms and then checks the repository's isLoading flag. If loading is still in progress,
 * it reads a cached UserInfo list under a fixed key with ApiCacheReader on the IO dispatcher. When
 * that list is not empty, it emits it as a Refreshed event on the repository's _events flow. If
 * loading finished during the wait, it returns without reading the cache. The state field numbers
 * the suspension points: 1 after the delay, 2 after the cache read and 3 after the emit.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.user3.ApiCacheReader;
import StringDecoder.StringDecoder;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class UserListPollJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the delay, 1 after the delay, 2 after the cache read, 3 after the emit;
     * invokeSuspend rejects any other value.
     */
    public int state;
    public final UserListViewModel2 repository;
    public UserListPollJob(UserListViewModel2 $repository, Continuation<? super UserListPollJob> $completion) {
        super(2, (Continuation) $completion);
        this.repository = $repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new UserListPollJob(this.repository, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserListPollJob) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        UserListViewModel2 repository = this.repository;
        loaded: {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        ResultKt.throwOnFailure($result);
                        // State 3 resumes after the emit, and nothing is left to do.
                        return Unit.INSTANCE;
                    }
                    ResultKt.throwOnFailure($result);
                    // State 2 resumes with the cached list in $result and goes to the emptiness
                    // check.
                    break loaded;
                }
                ResultKt.throwOnFailure($result);
            } else {
                ResultKt.throwOnFailure($result);
                this.state = 1;
                // The delay of 2000 ms gives the normal load two seconds to finish before the
                // cached list is used.
                if (DelayKt.delay(2000L, this) == suspended) {
                    return suspended;
                }
            }
            // This check runs only after the delay, so a load that finished in those two seconds
            // prevents the cache from being read.
            if (!repository.isLoading.get()) {
                return Unit.INSTANCE;
            }
            String key = StringDecoder.decode("plelohwtsoh_c_ooa");
            this.state = 2;
            // The cache read runs on IO; the completion is null because withContext supplies the
            // continuation.
            $result = BuildersKt.withContext(Dispatchers.getIO(), new ApiCacheReader(key, (Class) UserInfo.class, null), this);
            if ($result == suspended) {
                return suspended;
            }
        }
        // The cast expects a List, and an empty one leads to nothing being emitted.
        List cachedUsers = (List) $result;
        if (!cachedUsers.isEmpty()) {
            MutableSharedFlow<UserListViewModel2.UserListEvent> events = repository._events;
            UserListViewModel2.UserListEvent.Refreshed refreshed = new UserListViewModel2.UserListEvent.Refreshed(cachedUsers);
            this.state = 3;
            // emit can suspend while the shared flow has to wait for slow collectors, so state 3
            // is stored first.
            if (events.emit(refreshed, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

}
