/*
 * Reports a fixed load failure: it calls the given callback's onFailure with code -14 and the
 * message Cocos2dxLib gives for that code, then finishes with Unit without suspending.
 */
package app.engine;

import kotlinx.coroutines.CoroutineScope;

import app.core2.Callbacks;

import org.cocos2dx.lib.Cocos2dxLib;

public final class ErrorReportCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Callbacks.LoadCallback callback;

    public ErrorReportCoroutine(Callbacks.LoadCallback callback, kotlin.coroutines.Continuation<? super ErrorReportCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ErrorReportCoroutine(this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReportCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no resume state, so any failure passed in is rethrown before the callback is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        // A null callback makes the coroutine finish without reporting anything.
        if (this.callback != null) {
            this.callback.onFailure(-14, Cocos2dxLib.getStatusMsg(-14));
        }
        return kotlin.Unit.INSTANCE;
    }
}
