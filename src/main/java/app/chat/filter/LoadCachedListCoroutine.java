/*
 * Loads the message ids stored for the current user, giving up after two seconds. The outer
 * coroutine runs FetchRemoteListCoroutine under withTimeoutOrNull(2000) and turns a timeout into
 * an empty list. The inner coroutine queries NimMessageDao.findMessageIds with the uid from
 * UserManager, logs the count and returns a new ArrayList, or an empty list on an exception.
 * Callers get a non-null list whenever the call completes normally.
 */
package app.chat.filter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

import StringDecoder.StringDecoder;

import app.dao.NimMessageDao;
import app.user3.UserManager;

import app.core4.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LoadCachedListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the timed call and 1 after it resumes; other values throw.
     */
    public int label;

    public LoadCachedListCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LoadCachedListCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCachedListCoroutine) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The block is created without a completion; withTimeoutOrNull supplies one when
                // it starts it.
                FetchRemoteListCoroutine creator = new FetchRemoteListCoroutine(2, null);
                this.label = 1;
                // withTimeoutOrNull yields null if the block has not finished within 2000 ms, and
                // otherwise the block's list. The label is set first so that a suspended call
                // resumes in case 1 with that value.
                $result = TimeoutKt.withTimeoutOrNull(2000L, creator, this);
                if ($result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Null, meaning the timeout elapsed, becomes an empty ArrayList.
        List cached = (List) $result;
        return cached != null ? cached : new ArrayList<>();
    }

    /**
     * Reads the message ids for the current uid from the DAO; tag keeps the uid across the DAO
     * call's suspension so it can be logged afterwards.
     */
    public static final class FetchRemoteListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

        public String tag;

        public int label;

        public FetchRemoteListCoroutine(int arity, kotlin.coroutines.Continuation completion) {
            super(arity, completion);
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FetchRemoteListCoroutine(2, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((FetchRemoteListCoroutine) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            String uid;
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    try {
                        uid = UserManager.getUid();
                        NimMessageDao dao = (NimMessageDao) MessageCache.messageDao.getValue();
                        this.tag = uid;
                        this.label = 1;
                        // The label is set first; if the DAO suspends, its result arrives later as
                        // $result in case 1.
                        Object found = dao.findMessageIds(uid, this);
                        if (found == coroutineSuspended) {
                            return coroutineSuspended;
                        }

                        $result = found;

                    } catch (Exception e) {
                        return new ArrayList<>();
                    }
                    break;
                case 1:
                    // Restores the uid saved before suspending, for the log line below.
                    uid = this.tag;
                    try {
                        // A failed DAO call arrives here as a failure result and, as in case 0,
                        // becomes an empty list.
                        ResultKt.throwOnFailure($result);
                    } catch (Exception e) {
                        return new ArrayList<>();
                    }
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                Collection cachedList = (Collection) $result;
                // The DAO's collection is copied into a new ArrayList that the caller can change;
                // for example, 5 ids found give a list of size 5, logged together with the uid.
                ArrayList resultList = new ArrayList<>(cachedList);
                StringBuilder synced = new StringBuilder();
                synced.append(StringDecoder.decode("qryudi:ruceU "));
                synced.append(uid);
                synced.append(StringDecoder.decode(",itl:s"));
                synced.append(resultList.size());
                Logger.log(StringDecoder.decode("IyntorixP"), synced.toString());
                return resultList;
            } catch (Exception e) {
                // A null result or one that is not a Collection makes the cast or the copy throw,
                // which also yields an empty list.
                return new ArrayList<>();
            }
        }
    }
}
