/*
 * RoomState marker with no data, shared through INSTANCE. It equals any SingletonStateD, hashes to
 * a constant and prints a fixed label.
 */
package app.live.model2;

public final class SingletonStateD implements RoomState {
    public static final SingletonStateD INSTANCE = new SingletonStateD();

    public int hashCode() {
        return -1435921095;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SingletonStateD;
    }

    public String toString() {
        return StringDecoder.StringDecoder.decode("Cnealc");
    }
}
