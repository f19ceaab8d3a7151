/*
 * Stateless RoomState singleton. Any SingletonStateA equals any other, with a fixed hash and a
 * fixed label as its string form.
 */
package app.live.model2;

public final class SingletonStateA implements RoomState {
    public static final SingletonStateA INSTANCE = new SingletonStateA();

    public int hashCode() {
        return 1308478460;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SingletonStateA;
    }

    public String toString() {
        return StringDecoder.StringDecoder.decode("Saev");
    }
}
