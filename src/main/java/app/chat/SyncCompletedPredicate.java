/*
 * Suspend predicate for Flow.first that reports whether a login sync status equals SYNC_COMPLETED.
 * create stores the emitted status in a new instance and invoke runs that instance at once.
 * invokeSuspend never suspends and returns Boolean.TRUE or Boolean.FALSE.
 */
package app.chat;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncCompletedPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The status under test, set by create before invokeSuspend reads it.
     */
    public Object status;

    // Stub constructor; always throws.
    public SyncCompletedPredicate() {
        super(0);
        throw null;
    }

    /**
     * SyncThenLoadMessages builds the template instance with a null completion, while create
     * passes along the caller's continuation.
     */
    public SyncCompletedPredicate(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SyncCompletedPredicate syncCompletedPredicate = new SyncCompletedPredicate(2, continuation);
        syncCompletedPredicate.status = obj;
        return (Continuation<Unit>) (Continuation) syncCompletedPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncCompletedPredicate syncCompletedPredicate = (SyncCompletedPredicate) (Object) create((LoginSyncStatus) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return syncCompletedPredicate.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only SYNC_COMPLETED gives TRUE; every other status, including null, gives FALSE.
        if (((LoginSyncStatus) this.status) == LoginSyncStatus.SYNC_COMPLETED) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
