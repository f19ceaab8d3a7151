/*
 * Runs one reflective method call as a Kotlin coroutine body. The Method, the receiver and the
 * argument array are captured at construction. The coroutine machinery calls invoke with a
 * CoroutineScope and a Continuation, and invoke builds a fresh instance bound to that continuation
 * through create, then runs invokeSuspend on it at once. invokeSuspend makes the call and returns
 * Unit without suspending, so the coroutine finishes in that single step.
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

public final class ReflectInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object[] $args;
    public final Method $method;
    public final Object $receiver;

    public ReflectInvoker(Method method, Object obj, Object[] objArr, Continuation<? super ReflectInvoker> continuation) {
        // Arity 2 matches Function2's two parameters, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$method = method;
        this.$receiver = obj;
        this.$args = objArr;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the captured method, receiver and arguments carry
        // over to the new instance.
        return (Continuation<Unit>) (Continuation) new ReflectInvoker(this.$method, this.$receiver, this.$args, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails here with ClassCastException.
        return ((ReflectInvoker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A resume with a failure result throws that exception before the method is touched.
            ResultKt.throwOnFailure(result);
            Object[] arguments = this.$args;
            // A null argument array is treated as a call with no arguments.
            if (arguments == null) {
                arguments = new Object[0];
            }
            Object[] argumentsCopy = Arrays.copyOf(arguments, arguments.length);
            // Failures from the call, including InvocationTargetException wrapping whatever the
            // method threw, go to the catch below.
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
