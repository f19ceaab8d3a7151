/*
 * ObservableData of Boolean; the untyped initial value is cast on construction.
 */
package app.callbacks2;

public final class BooleanHolder extends ObservableData<Boolean> {
    public BooleanHolder(Object initialValue) {
        super((Boolean) initialValue);
    }
}
