/*
 * Coroutine body that makes the same reflective call as InvokeHandlerTask but lets every failure
 * escape. Whatever is thrown, including the InvocationTargetException wrapping a handler's
 * exception, is rethrown unchanged, so the coroutine fails with it. AgoraEventHandler uses it for
 * the first, uncached call to a handler.
 */
package app.call.ui3;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class InvokeHandlerTaskUnchecked extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Method method;
    public final Object target;

    public InvokeHandlerTaskUnchecked(Method method, Object obj, Object[] objArr, kotlin.coroutines.Continuation<? super InvokeHandlerTaskUnchecked> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.method = method;
        this.target = obj;
        this.args = objArr;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(final Object obj, final kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InvokeHandlerTaskUnchecked(method, target, args, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InvokeHandlerTaskUnchecked) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // throwOnFailure sits inside the try, so a failed resume value also goes through rethrow.
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Object[] callArgs = args;
            // A null args array is treated as a call with no arguments.
            if (callArgs == null) {
                callArgs = new Object[0];
            }
            method.invoke(target, Arrays.copyOf(callArgs, callArgs.length));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only lets Java accept that the
            // method ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception of the reflective call unchanged, checked ones included
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Object[] args;
}
