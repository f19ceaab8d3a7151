/*
 * Holds one boolean fixed at construction; equality stays identity-based.
 */
package app.model.data;

public final class BoolValue {
    public final boolean value;

    public BoolValue(boolean z) {
        this.value = z;
    }
}
