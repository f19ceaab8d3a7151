package app.call.ui3;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Makes the same reflective call as InvokeHandlerTask, but any failure propagates out of
 * invokeSuspend.
 */
public final class InvokeHandlerTaskUnchecked extends JMr.mu implements Function2 {
    public final Method method;
    public final Object target;

    public InvokeHandlerTaskUnchecked(Method method, Object obj, Object[] objArr, JNK.jf_2<? super InvokeHandlerTaskUnchecked> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.method = method;
        this.target = obj;
        this.args = objArr;
    }

    @Override
    public final JNK.jf_2<Unit> create(final Object obj, final JNK.jf_2<?> continuation) {
        return (JNK.jf_2<Unit>) (JNK.jf_2) new InvokeHandlerTaskUnchecked(method, target, args, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InvokeHandlerTaskUnchecked) (Object) create((CoroutineScope) obj, (JNK.jf_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Object[] callArgs = args;
            if (callArgs == null) {
                callArgs = new Object[0];
            }
            method.invoke(target, Arrays.copyOf(callArgs, callArgs.length));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception of the reflective call unchanged, checked ones included
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // cast is unchecked at runtime, so any Throwable passes through.
        throw (T) thrown;
    }

    public final Object[] args;
}
