/*
 * Coroutine body that reports a load failure with status -7 to a load callback, pairing the
 * library's message for -7 with the name of the engine's current state. It finishes in one step
 * without suspending and returns Unit.
 */
package app.engine;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core2.Callbacks;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Reports status -7 together with the current engine state to the listener, if one is set.
 */
public final class StatusReportContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * May be null, in which case nothing is reported.
     */
    public final Callbacks.LoadCallback callback;

    public StatusReportContinuation(Callbacks.LoadCallback callback, kotlin.coroutines.Continuation<? super StatusReportContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StatusReportContinuation(callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StatusReportContinuation) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result delivered on start is rethrown before any report is made.
        kotlin.ResultKt.throwOnFailure(result);
        Callbacks.LoadCallback errorCallback = callback;
        if (errorCallback != null) {
            // The message is the -7 status text, a separator, then the state name, so the listener
            // sees which state the engine was in when the report ran.
            errorCallback.onFailure(-7, Cocos2dxLib.getStatusMsg(-7) + StringDecoder.decode("->") + Cocos2dxLib.getEngineState().name());
        }
        return kotlin.Unit.INSTANCE;
    }
}
