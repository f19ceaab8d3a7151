/*
 * Wraps an int; isActive is true only when it is exactly 1.
 */
package app.model.data;

public final class SelectionValue {
    public final int value;

    public SelectionValue(int i) {
        this.value = i;
    }

    public final boolean isActive() {
        return this.value == 1;
    }
}
