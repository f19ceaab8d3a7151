/*
 * ObservableData of Integer; the untyped initial value is cast on construction.
 */
package app.callbacks2;

public final class IntHolder extends ObservableData<Integer> {
    public IntHolder(Object initialValue) {
        super((Integer) initialValue);
    }
}
