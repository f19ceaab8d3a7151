/*
 * Empties the table behind the database's setting DAO and logs, rather than propagates, any
 * exception the clear throws, whether thrown at once or delivered on resume. It suspends at most
 * once, inside clearAll, and returns Unit after both a successful clear and a logged failure.
 */
package app.call.message;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.dao.FollowDao;

import app.text.LogChain;

import app.core4.Logger;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;

public final class ClearTableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is ignored; each start gets a new instance with arity 2.
        return (Continuation<Unit>) (Continuation) new ClearTableCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearTableCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Both branches leave this block early on success; falling through means an exception was
        // caught and must be logged.
        cleared: {
            Exception exception;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Resumed after clearAll suspended.
                try {
                    // A failure delivered on resume is caught here just like one thrown by the
                    // first call.
                    ResultKt.throwOnFailure($result);
                    break cleared;
                } catch (Exception e) {
                    exception = e;
                }
            } else {
                ResultKt.throwOnFailure($result);
                // Obtained outside the try, so an exception here skips the logging path and
                // propagates.
                FollowDao followDao = DatingDataBase.DatabaseProvider.getInstance().getSettingDao();
                try {
                    // Set before the call so a suspension resumes in the label-1 branch above.
                    this.label = 1;
                    if (followDao.clearAll(this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break cleared;
                } catch (Exception e) {
                    exception = e;
                }
            }
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("FftwsoinypollIeroRoo");
            LogChain.withError("co  erda:rl reroa", new StringBuilder(), exception, logger, tag);
        }
        return Unit.INSTANCE;
    }

    // Always throws; not meant to be called.
    public ClearTableCoroutine() {
        super(0);
        throw null;
    }

    /**
     * Used by create; arity 2 matches the scope and continuation arguments.
     */
    public ClearTableCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
