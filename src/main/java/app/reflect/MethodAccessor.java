/*
 * Invokes a named method reflectively with a fixed parameter-type signature. resolveMethod
 * searches the target class and its superclasses for the first matching declaration, makes it
 * accessible and caches it. invokeMethod resolves first and then calls the method with a null
 * receiver. All methods synchronize on the accessor, so the one-time lookup and invocation do not
 * interleave across threads.
 */
package app.reflect;

import StringDecoder.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodAccessor {
    public final Class<?> targetClass;
    public final String methodName;
    public Method method;
    public final Class[] paramTypes;
    public boolean resolved;

    static {
        // The concatenated result is discarded.
        "GE#".concat(StringDecoder.decode("ReeeohdlMtftc"));
    }

    public MethodAccessor(Class<?> targetClass, String methodName, Class<?>... paramTypes) {
        // Only the name is checked; a null targetClass skips the search loop, leaves method null,
        // and makes invokeMethod throw.
        if (methodName.length() == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("Biadn   eeani debnnf lhnc fl o ttNlkovnoui.o mel rrao"));
        }
        this.targetClass = targetClass;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    public final synchronized void resolveMethod() {
        // The search runs at most once, even if it finds nothing.
        if (this.resolved) {
            return;
        }
        Class<?> cls = this.targetClass;
        while (true) {
            if (cls == null) {
                break;
            }
            try {
                // getDeclaredMethod needs an exact match on parameter types; a method declared
                // with a supertype parameter is not found through a subtype here.
                Method declaredMethod = cls.getDeclaredMethod(this.methodName, this.paramTypes);
                declaredMethod.setAccessible(true);
                this.method = declaredMethod;
                break;
            } catch (Exception unused) {
                // Any exception, including a failure in setAccessible, continues the search in the
                // superclass.
                cls = cls.getSuperclass();
            }
        }
        this.resolved = true;
    }

    public final synchronized Object invokeMethod(Object... objArr) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        resolveMethod();
        Method method = this.method;
        if (method == null) {
            throw new NoSuchFieldException(StringDecoder.decode("Method ") + this.methodName + StringDecoder.decode(" esst .sioixnt "));
        }
        // The receiver is null, so only static methods can be called; an instance method makes
        // Method.invoke throw NullPointerException. The arguments must fit paramTypes, and
        // exceptions thrown by the target arrive wrapped in InvocationTargetException.
        return method.invoke(null, objArr);
    }
}
