/*
 * Coroutine body that calls one reflective Method on a target with stored arguments and keeps any
 * failure inside. An exception is logged through CameraErrorLogger instead of escaping the
 * coroutine. AgoraEventHandler uses it for handlers already found in a cache.
 */
package app.call.ui3;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.lang.reflect.Method;
import java.util.Arrays;

import app.dispatch3.CameraErrorLogger;
import app.core4.Logger;

public final class InvokeHandlerTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Method method;
    public final Object target;


    public InvokeHandlerTask(Method method, Object obj, Object[] objArr, kotlin.coroutines.Continuation<? super InvokeHandlerTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.method = method;
        this.target = obj;
        // May be null; invokeSuspend then calls the method with no arguments.
        args = objArr;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(final Object obj, final kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InvokeHandlerTask(method, target, args, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InvokeHandlerTask) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure runs outside the try, so a failed resume value still propagates.
        ResultKt.throwOnFailure(obj);
        try {
            Object[] callArgs = args;
            if (callArgs == null) {
                callArgs = new Object[0];
            }
            // A shallow copy of the array is passed, so the handler cannot alter args itself. The
            // arguments must match the method's parameters in count and type, or invoke throws and
            // the error is only logged.
            method.invoke(target, Arrays.copyOf(callArgs, callArgs.length));
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("dBnaesAgeroan-qEgi");
            CameraErrorLogger.logError("poesi=artr neorannoArt", new StringBuilder(), e, logger, tag);
        }
        return Unit.INSTANCE;
    }

    public final Object[] args;
}
