/*
 * ObservableData of String; the untyped initial value is cast on construction.
 */
package app.callbacks2;

public final class StringHolder extends ObservableData<String> {
    public StringHolder(Object initialValue) {
        super((String) initialValue);
    }
}
