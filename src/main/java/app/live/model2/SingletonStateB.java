/*
 * Singleton RoomState with no fields: equality is a plain type check, hashCode returns a constant
 * and toString returns a fixed label.
 */
package app.live.model2;

public final class SingletonStateB implements RoomState {
    public static final SingletonStateB INSTANCE = new SingletonStateB();

    public int hashCode() {
        return 1256808323;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SingletonStateB;
    }

    public String toString() {
        return StringDecoder.StringDecoder.decode("Rmveeo");
    }
}
