/*
 * Behaves the same as ReflectInvoker: a coroutine body that calls a captured Method on a captured
 * receiver with captured arguments. Kotlin's coroutine machinery calls invoke, which uses create
 * to build a new instance tied to the supplied continuation and runs invokeSuspend on it
 * immediately. The call happens in one step with no suspension point, and the result is always
 * Unit, whatever the method returned.
 */
package app.dispatch9;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectInvokerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object[] $args;
    public final Method $method;
    public final Object $receiver;

    public ReflectInvokerTask(Method method, Object obj, Object[] objArr, Continuation<? super ReflectInvokerTask> continuation) {
        // The 2 is the lambda's arity: scope plus continuation.
        super(2, (Continuation) continuation);
        this.$method = method;
        this.$receiver = obj;
        this.$args = objArr;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the continuation is taken from the caller; the scope argument is dropped.
        return (Continuation<Unit>) (Continuation) new ReflectInvokerTask(this.$method, this.$receiver, this.$args, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to CoroutineScope means any other first argument raises ClassCastException.
        return ((ReflectInvokerTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the resume value carries a failure, it is rethrown here and the method is never
            // invoked.
            ResultKt.throwOnFailure(result);
            Object[] arguments = this.$args;
            // Null arguments become an empty array, so a no-argument method can be called.
            if (arguments == null) {
                arguments = new Object[0];
            }
            Object[] argumentsCopy = Arrays.copyOf(arguments, arguments.length);
            // The method's return value is discarded; exceptions, wrapped in
            // InvocationTargetException when the method itself threw, go on to the catch block.
            this.$method.invoke(this.$receiver, argumentsCopy);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
