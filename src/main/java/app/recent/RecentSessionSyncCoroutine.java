/*
 * Runs as a Kotlin suspend lambda that either loads recent contacts at once or first queries the
 * session list from the message service and then loads them. Which path runs depends on a stored
 * boolean flag and on whether the current user is an interviewee. The label field records where to
 * resume: 1 after the session query, 2 and 3 after each branch's contact load. invoke builds a
 * fresh instance through create and starts it with Unit.
 */
package app.recent;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;
import app.core4.Logger;
import app.ui12.KvStore;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;

public final class RecentSessionSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine; 0 means not started, and values above 3 are rejected by
     * invokeSuspend.
     */
    public int label;

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Arity 2 matches invoke's two arguments; the scope argument is not kept.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RecentSessionSyncCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecentSessionSyncCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // Rethrows if the coroutine was started with a failure result.
                ResultKt.throwOnFailure(obj);
                Logger logger = Logger.ErrorLogger;
                String str = StringDecoder.decode("RnhoeaeacCttCcetnc");
                String prefix = StringDecoder.decode("i_i_ost_smlsnuric_=gdfm");
                String key = StringDecoder.decode("i_ifuglso_ntim_ss_drmc");
                // TRUE is the default, so a missing key reads as enabled.
                logger.d(str, prefix + KvStore.getBoolean(key, Boolean.TRUE));
                // This branch skips the session query; label 3 makes a later resume return Unit at
                // once.
                if (!KvStore.getBoolean(StringDecoder.decode("i_ifuglso_ntim_ss_drmc"), Boolean.TRUE) || AppUtils.isCurrentUserInterviewee()) {
                    this.label = 3;
                    if (RecentContactManager.loadRecentContacts(this) == suspended) {
                        return suspended;
                    }
                    return Unit.INSTANCE;
                }
                this.label = 1;
                // SafeContinuation lets the callback resume before or after getOrThrow is reached;
                // a synchronous resume makes getOrThrow return a value instead of suspending.
                kotlin.coroutines.SafeContinuation sink = new kotlin.coroutines.SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this));
                logger.d(StringDecoder.decode("RnhoeaeacCttCcetnc"), StringDecoder.decode("qcesesutnri ontS yreyiLMes"));
                long taskStartTime = System.currentTimeMillis();
                MsgService msgService = NimHelper.msgService();
                if (msgService != null) {
                    InvocationFuture<RecentSessionList> future = msgService.queryMySessionList(0L, Long.valueOf(0L),
                            Integer.valueOf(1), Integer.valueOf(100), Integer.valueOf(1));
                    if (future != null) {
                        future.setCallback(new RecentSessionsCallback(taskStartTime, sink));
                    } else {
                        // With no future or no service, the wait ends at once so contact loading
                        // still follows.
                        sink.resumeWith(Unit.INSTANCE);
                    }
                } else {
                    sink.resumeWith(Unit.INSTANCE);
                }
                // Suspends until the callback resumes the sink, which re-enters invokeSuspend with
                // label 1.
                if (sink.getOrThrow() == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
            case 3:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Label 2 makes the resume after this load just return Unit.
        this.label = 2;
        if (RecentContactManager.loadRecentContacts(this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    // Not meant to be called; always throws.
    public RecentSessionSyncCoroutine() {
        super(0);
        if (true) {
            throw null;
        }
    }

    public RecentSessionSyncCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
