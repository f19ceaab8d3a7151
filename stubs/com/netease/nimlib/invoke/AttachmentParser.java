/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.invoke;

/**
 * Base of the service implementations that InvocationDispatcher (and the plugins) register: while
 * a call runs on an implementation, the invocation it serves is bound to the running thread.
 */
public abstract class AttachmentParser {

    private static final ThreadLocal<Invocation> CURRENT = new ThreadLocal<Invocation>();

    /** Binds the invocation about to run to this thread. */
    public static void bind(Invocation invocation) {
        CURRENT.set(invocation);
    }

    /** The invocation this implementation is serving on the running thread (null outside a call). */
    protected Invocation getTransaction() {
        return CURRENT.get();
    }

    /** Clears the binding after the call, whether it succeeded or failed. */
    public static void unbind() {
        CURRENT.remove();
    }
}
