package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Forwards every proxied call to the controller held by a {@link CallSession}.
 */
public final class ProxyHandler implements InvocationHandler {

    public final CallSession target;

    public ProxyHandler(final CallSession target) {
        this.target = target;
    }

    /**
     * Calls the same method on the session's controller. A null argument array, as passed for
     * no-argument methods, becomes an empty one.
     */
    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] inArgs) throws IllegalAccessException, InvocationTargetException {

        // call actual method
        Object[] args = inArgs == null ? new Object[0] : Arrays.copyOf(inArgs, inArgs.length);
        return method.invoke(target.connection, args);
    }
}
