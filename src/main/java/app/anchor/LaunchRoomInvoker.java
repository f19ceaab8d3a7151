/*
 * Wraps one call to LiveRoomLauncher.showRoom as a suspend lambda, so it can be started as a
 * coroutine body with six arguments captured at construction. create copies those arguments into a
 * fresh instance bound to the given continuation. invoke runs create and then invokeSuspend.
 * invokeSuspend walks a two-state label: state 0 calls showRoom, and state 1 is the resume after
 * showRoom suspended.
 */
package app.anchor;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.content.Context;

import app.calltask.ListType;
import entry.ChatEntry;

public final class LaunchRoomInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before showRoom is called, 1 once it has been called. Any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public final Context context;
    public final String targetUid;
    public final ChatEntry type;
    public final ListType source;
    public final AfterCallAction mode;
    public final String extra;

    public LaunchRoomInvoker(Context context, String targetUid, ChatEntry type, ListType source, AfterCallAction mode, String extra, Continuation<? super LaunchRoomInvoker> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.targetUid = targetUid;
        this.type = type;
        this.source = source;
        this.mode = mode;
        this.extra = extra;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchRoomInvoker(context, targetUid, type, source, mode, extra, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((LaunchRoomInvoker) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Resumed after showRoom suspended: a failure result is rethrown here; otherwise only
            // Unit remains to return.
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            Context context = this.context;
            String targetUid = this.targetUid;
            ChatEntry type = this.type;
            ListType source = this.source;
            AfterCallAction mode = this.mode;
            String extra = this.extra;
            // The label must be set before the call. If showRoom suspends and later resumes this
            // continuation, invokeSuspend then takes the state-1 branch instead of calling
            // showRoom a second time.
            this.label = 1;
            if (LiveRoomLauncher.showRoom(context, targetUid, type, source, mode, extra, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
