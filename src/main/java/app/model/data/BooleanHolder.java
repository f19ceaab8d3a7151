/*
 * Single final boolean set by the constructor, with no other behaviour.
 */
package app.model.data;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean z) {
        this.value = z;
    }
}
