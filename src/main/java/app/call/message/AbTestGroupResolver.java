/*
 * Decides whether the current user is in the test group of one A/B experiment, named by testKey.
 * isTestGroup holds the mutex while it reads the shared cache and, on a miss, calls
 * fetchTestGroup, and it unlocks on every exit path. fetchTestGroup asks the ConfigStore for that
 * single key, caches a non-null group, and returns true only for AB_TEST_GROUP_TEST. A Failure
 * response or any exception during the fetch yields defaultResult instead, and that fallback is
 * not cached, so the next call fetches again.
 */
package app.call.message;

import app.config16.ConfigStore;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.proto.AbTestGroup;
import app.proto.AbTestGroupsMessage;
import app.proto.GroupKeysMessage;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.sync.Mutex;
import sync.MutexFactory;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import unnamed.ReflectionUtils;

import kotlin.NoWhenBranchMatchedException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

public final class AbTestGroupResolver {
    /**
     * Source of group assignments, queried with a one-key request on each cache miss.
     */
    public final ConfigStore client;
    /**
     * Held by isTestGroup across the cache read and any fetch, so a second concurrent call waits
     * and then sees any group the first one cached.
     */
    public final Mutex mutex;
    /**
     * Supplied by the caller, keyed by experiment key, and written here only with non-null groups
     * from a successful fetch.
     */
    public final ConcurrentHashMap<String, AbTestGroup> cache;
    /**
     * Answer used when the fetch fails or throws; it is returned but never stored in the cache.
     */
    public final boolean defaultResult;
    public final String testKey;

    public AbTestGroupResolver(ConfigStore client, ConcurrentHashMap<String, AbTestGroup> cache, String key, boolean defaultResult) {
        this.client = client;
        this.cache = cache;
        this.testKey = key;
        this.defaultResult = defaultResult;
        this.mutex = MutexFactory.create();
    }

    // Answers from the cache under the mutex, otherwise fetches the group from the server.
    public final Object isTestGroup(Continuation<? super Boolean> continuation) {
        // The whole body is wrapped so any Throwable, checked or not, is rethrown unchanged
        // through rethrow without being declared.
        try {
            // Keeps this call's state across suspensions: label is the resume point (1 after lock,
            // 2 after the fetch), savedState and savedMutex hold the resolver or the locked mutex,
            // and result receives the resumed value.
            final class IsTestGroupContinuation extends ContinuationImpl {
                public Object savedState;
                public Mutex savedMutex;
                public Object result;
                public int label;

                public IsTestGroupContinuation(Continuation completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    this.result = result;
                    // Setting the sign bit marks the frame as resuming, so the re-entrant call
                    // reuses it instead of wrapping it in a new frame.
                    label |= 0x80000000;
                    return AbTestGroupResolver.this.isTestGroup(this);
                }
            }
            IsTestGroupContinuation frame;
            resumed: {
                if ((Object) continuation instanceof IsTestGroupContinuation) {
                    frame = (IsTestGroupContinuation) (Object) continuation;
                    int flags = frame.label;
                    if ((flags & 0x80000000) != 0) {
                        // Clearing the flag restores the plain label, e.g. 0x80000001 minus
                        // Integer.MIN_VALUE gives 1.
                        frame.label = flags - Integer.MIN_VALUE;
                        break resumed;
                    }
                }
                // A first call, or a caller frame of another type, gets a new frame with label 0.
                frame = new IsTestGroupContinuation(continuation);
            }
            Object result = frame.result;
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = frame.label;
            // Starts true so a cached AB_TEST_GROUP_TEST needs no assignment below.
            boolean isTest = true;
            Mutex lockedMutex;
            decided: {
                fetched: {
                    AbTestGroupResolver resolver;
                    Mutex mutex;
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                // Any label other than 0, 1 or 2 is a state this method never
                                // sets.
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            // Resumed after fetchTestGroup suspended; the lock is still held, so a
                            // failed result must unlock before propagating.
                            lockedMutex = (Mutex) frame.savedState;
                            try {
                                ResultKt.throwOnFailure(result);
                                break fetched;
                            } catch (Throwable e) {
                                lockedMutex.unlock(null);
                                throw e;
                            }
                        }
                        // Resumed after lock suspended; the mutex is now held and the resolver
                        // comes back from the frame.
                        mutex = frame.savedMutex;
                        resolver = (AbTestGroupResolver) frame.savedState;
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // Saved before locking because a suspended lock resumes at label 1 with
                        // only the frame to restore from.
                        frame.savedState = this;
                        mutex = this.mutex;
                        frame.savedMutex = mutex;
                        frame.label = 1;
                        if (mutex.lock(null, frame) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        resolver = this;
                    }
                    try {
                        // A hit answers with no server call: true only when the cached group is
                        // AB_TEST_GROUP_TEST, false for any other group.
                        AbTestGroup cached = resolver.cache.get(resolver.testKey);
                        if (cached != null) {
                            if (cached != AbTestGroup.AB_TEST_GROUP_TEST) {
                                isTest = false;
                            }
                            lockedMutex = mutex;
                            break decided;
                        }
                        // After the fetch only the mutex is needed to unlock, so the resolver
                        // reference is dropped from the frame.
                        frame.savedState = mutex;
                        frame.savedMutex = null;
                        frame.label = 2;
                        result = resolver.fetchTestGroup(frame);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        lockedMutex = mutex;
                    } catch (Throwable e) {
                        lockedMutex = mutex;
                        lockedMutex.unlock(null);
                        throw e;
                    }
                }
                try {
                    // The fetch returns a Boolean; if this cast fails the lock is still released
                    // first.
                    isTest = (Boolean) result;
                } catch (Throwable e) {
                    lockedMutex.unlock(null);
                    throw e;
                }
            }
            Boolean boxed = isTest;
            // Single unlock for both the cache-hit path and the fetch path.
            lockedMutex.unlock(null);
            return boxed;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Queries the server for testKey alone and returns whether the answer is the test group, or
     * COROUTINE_SUSPENDED while queryGroups is pending; it resumes through its frame at label 1.
     */
    public final Object fetchTestGroup(Continuation<? super Boolean> continuation) {
        final class FetchTestGroupContinuation extends ContinuationImpl {
            public int label;
            public AbTestGroupResolver resolver;
            public Object result;

            public FetchTestGroupContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return AbTestGroupResolver.this.fetchTestGroup(this);
            }
        }
        FetchTestGroupContinuation frame;
        resumed: {
            if ((Object) continuation instanceof FetchTestGroupContinuation) {
                frame = (FetchTestGroupContinuation) (Object) continuation;
                int flags = frame.label;
                if ((flags & 0x80000000) != 0) {
                    frame.label = flags - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            frame = new FetchTestGroupContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        boolean isTest = true;
        done: {
            AbTestGroupResolver resolver;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    resolver = frame.resolver;
                    // A failed query delivered on resume is handled like a thrown exception and
                    // goes to the default-result path.
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    // The request lists only this resolver's key.
                    List list = Collections.singletonList(this.testKey);
                    try {
                        GroupKeysMessage request = new GroupKeysMessage(list, ByteString.EMPTY);
                        ConfigStore client = this.client;
                        // The resolver is kept in the frame so the resumed call can reach testKey,
                        // defaultResult and cache.
                        frame.resolver = this;
                        frame.label = 1;
                        result = client.queryGroups(request, frame);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e) {
                        resolver = this;
                        break failed;
                    }
                    resolver = this;
                }
                AbTestGroup group;
                try {
                    Result2 response = (Result2) result;
                    // A Failure response is logged with the key and answered with defaultResult
                    // directly, skipping the generic failure log below.
                    if (response instanceof Failure) {
                        Logger.INSTANCE.e(StringDecoder.decode("AlteTsoreHbd"), StringDecoder.decode("gaoelkbf  a i eerr:f yut") + resolver.testKey);
                        isTest = resolver.defaultResult;
                        break done;
                    }
                    if (!(response instanceof Success)) {
                        // Anything other than Failure or Success throws here, and the catch below
                        // turns that into the default result.
                        throw new NoWhenBranchMatchedException();
                    }
                    // The reply maps keys to groups; a key absent from the reply gives null.
                    group = (AbTestGroup) ((AbTestGroupsMessage) ((Success) response).value).getResult().get(resolver.testKey);
                } catch (Exception e) {
                    break failed;
                }
                String key = resolver.testKey;
                try {
                    // A null group is not cached, so the next call fetches again, and it counts as
                    // not being in the test group.
                    if (group != null) {
                        resolver.cache.put(key, group);
                    }
                    Logger.INSTANCE.d(StringDecoder.decode("AlteTsoreHbd"),
                            StringDecoder.decode("guoeckbf  a c essr:s yet") + key + StringDecoder.decode(",:t rus le") + group);
                    // isTest is still true here, so only AB_TEST_GROUP_TEST yields true.
                    if (group == AbTestGroup.AB_TEST_GROUP_TEST) {
                        break done;
                    }
                    isTest = false;
                    break done;
                } catch (Exception e) {
                }
            }
            // Any failure while fetching falls back to the default result.
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("AlteTsoreHbd");
            ReflectionUtils.logFailure(new StringBuilder().append(StringDecoder.decode("gx :efepk rb e nta coyeito")), resolver.testKey, logger, tag);
            isTest = resolver.defaultResult;
        }
        return isTest;
    }

    /**
     * Throws any Throwable without a throws clause because the cast to T is unchecked; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
