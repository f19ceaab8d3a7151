/*
 * Holds an arbitrary target object together with an integer kind, both fixed at construction.
 */
package app.support;

public final class CallbackAdapter {

    public final Object target;

    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
