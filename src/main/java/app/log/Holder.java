package app.log;

/**
 * Wraps one value; the type parameter is not applied to value.
 */
public final class Holder<T> {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
