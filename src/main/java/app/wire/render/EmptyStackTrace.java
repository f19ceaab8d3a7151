/*
 * One shared zero-length stack trace array; having no elements, it can be reused freely.
 */
package app.wire.render;

public final class EmptyStackTrace {

    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];
}
