/*
 * Mutable box whose public field holds one value of type T.
 */
package app.util6;

public final class ValueHolder<T> {

    public T value;

    public ValueHolder() {
        throw null;
    }

    public ValueHolder(int i) {
    }
}
