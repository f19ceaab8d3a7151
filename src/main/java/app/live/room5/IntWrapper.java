/*
 * Immutable holder that carries a single int value as an object.
 */
package app.live.room5;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
