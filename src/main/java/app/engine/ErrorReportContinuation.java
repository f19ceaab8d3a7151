/*
 * Coroutine body that reports engine status -8 to an error listener, pairing the code with the
 * engine library's message for it. It finishes in one step with no suspension point and returns
 * Unit, so launching it only moves the report onto the caller's chosen dispatcher.
 */
package app.engine;

import kotlinx.coroutines.CoroutineScope;

import app.listener.EngineErrorListener;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Reports status -8 to the listener, if one is set.
 */
public final class ErrorReportContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * May be null; the report is then skipped without error.
     */
    public final EngineErrorListener callback;

    public ErrorReportContinuation(EngineErrorListener callback, kotlin.coroutines.Continuation<? super ErrorReportContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ErrorReportContinuation(callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ErrorReportContinuation) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was started with a failure result, so a failed start never
        // reaches the listener.
        kotlin.ResultKt.throwOnFailure(result);
        EngineErrorListener errorCallback = callback;
        if (errorCallback != null) {
            // The same code -8 is used for the number and for the message lookup, so the two
            // always agree.
            errorCallback.onError(-8, Cocos2dxLib.getStatusMsg(-8));
        }
        return kotlin.Unit.INSTANCE;
    }
}
