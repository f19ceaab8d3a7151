package app.log;

/**
 * Wraps one value of type T (null when a look-up failed).
 */
public final class Holder<T> {
    public final T value;

    public Holder(T value) {
        this.value = value;
    }
}
