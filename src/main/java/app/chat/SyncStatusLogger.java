/*
 * Suspend action for Flow.onEach that hands each login sync status emitted by the flow to
 * LogModule.logger. create copies the status into a new instance and invoke runs it immediately.
 * invokeSuspend builds the text by appending the status to a fixed prefix and returns Unit without
 * suspending, so onEach passes the value downstream unchanged.
 */
package app.chat;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import app.core4.LogModule;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncStatusLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The status being logged, set in create.
     */
    public Object status;

    // Stub constructor; always throws.
    public SyncStatusLogger() {
        super(0);
        throw null;
    }

    public SyncStatusLogger(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SyncStatusLogger syncStatusLogger = new SyncStatusLogger(2, continuation);
        syncStatusLogger.status = obj;
        return (Continuation<Unit>) (Continuation) syncStatusLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncStatusLogger syncStatusLogger = (SyncStatusLogger) (Object) create((LoginSyncStatus) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return syncStatusLogger.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoginSyncStatus loginSyncStatus = (LoginSyncStatus) this.status;
        String decode = StringDecoder.decode("CmrtaFgtnahe");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("lnsy  itss cagotnu"));
        // StringBuilder.append(Object) writes the enum's toString, or "null" when the status is
        // null.
        sb.append(loginSyncStatus);
        LogModule.logger.d(decode, sb.toString());
        return Unit.INSTANCE;
    }
}
