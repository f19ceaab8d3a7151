/*
 * Deletes all rows through the DAO's deleteAll and logs whether that worked, as a coroutine body
 * that always completes with Unit. A throw from the DAO, whether immediate or delivered on
 * resumption, is caught and wrapped as a failed outcome instead of propagating. After that, a
 * debug message is logged for a non-failed outcome, and an error message is logged when
 * JBq.wN_2.h1 returns non-null for the outcome.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.dao.GiftDao2;

public final class UploadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object L$0;
    public int label;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object paramObject, kotlin.coroutines.Continuation<?> paramContinuation) {
        UploadJob uploadJob = new UploadJob(2, paramContinuation);
        uploadJob.L$0 = paramObject;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) uploadJob;
    }

    @Override
    public final Object invoke(Object paramScope, Object paramContinuation) {
        return ((UploadJob) (Object) create((CoroutineScope) paramScope, (kotlin.coroutines.Continuation) paramContinuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 starts the delete and 1 resumes after it; other values throw.
        int i = this.label;
        Object outcome;
        done: {
            Throwable throwable;
            failed: {
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // A failure delivered on resumption takes the same failed path as a throw from
                    // the initial call.
                    try {
                        kotlin.ResultKt.throwOnFailure(paramObject);
                    } catch (Throwable e) {
                        throwable = e;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure(paramObject);
                    try {
                        GiftDao2 dao = ImRepository.getImDao();
                        // label is set to 1 before deleteAll so that a suspended call resumes in
                        // the label-1 branch.
                        this.label = 1;
                        if (dao.deleteAll(this) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e) {
                        throwable = e;
                        break failed;
                    }
                }
                outcome = kotlin.Unit.INSTANCE;
                break done;
            }
            // the delete failed; keep the error as a failed result
            outcome = new kotlin.Result.Failure(throwable);
        }
        // The two log checks are independent, so each message depends only on its own test of
        // outcome.
        if (!(outcome instanceof kotlin.Result.Failure)) {
            Logger logger = Logger.ErrorLogger;
            logger.d(StringDecoder.decode("GtohtaypprisrueRooC"), StringDecoder.decode("Co esuaura atcrbetlagshpse csa cd"));
        }
        if (JBq.wN_2.h1(outcome) != null) {
            Logger logger = Logger.ErrorLogger;
            logger.e(StringDecoder.decode("GtohtaypprisrueRooC"), StringDecoder.decode("Co eeuaara atirbetlagfhpru csa ld"));
        }
        return kotlin.Unit.INSTANCE;
    }

    public UploadJob() {
        super(0);
        if (true) {
            throw null;
        }
    }

    /**
     * Used by create with arity 2 and the caller's continuation.
     */
    public UploadJob(int arity, kotlin.coroutines.Continuation paramContinuation) {
        super(arity, paramContinuation);
    }
}
