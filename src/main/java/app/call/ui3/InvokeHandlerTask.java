package app.call.ui3;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import KoV.aoG;

import java.lang.reflect.Method;
import java.util.Arrays;

import app.dispatch3.CameraErrorLogger;
import logging.Logger;

/**
 * Runs one reflective call of method on target with args. Failures are logged, not rethrown.
 */
public final class InvokeHandlerTask extends JMr.mu implements Function2 {
    public final Method method;
    public final Object target;


    public InvokeHandlerTask(Method method, Object obj, Object[] objArr, JNK.jf_2<? super InvokeHandlerTask> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.method = method;
        this.target = obj;
        args = objArr;
    }

    @Override
    public final JNK.jf_2<Unit> create(final Object obj, final JNK.jf_2<?> continuation) {
        // Each new instance reuses the same method, target and argument array.
        return (JNK.jf_2<Unit>) (JNK.jf_2) new InvokeHandlerTask(method, target, args, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InvokeHandlerTask) (Object) create((CoroutineScope) obj, (JNK.jf_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            Object[] callArgs = args;
            // Null args mean a call with no arguments.
            if (callArgs == null) {
                callArgs = new Object[0];
            }
            // Passes a copy, so changes to the passed array never reach args. A failure inside the
            // handler arrives wrapped in InvocationTargetException.
            method.invoke(target, Arrays.copyOf(callArgs, callArgs.length));
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String tag = aoG.WF("dBnaesAgeroan-qEgi");
            CameraErrorLogger.logError("poesi=artr neorannoArt", new StringBuilder(), e, logger, tag);
        }
        return Unit.INSTANCE;
    }

    public final Object[] args;
}
