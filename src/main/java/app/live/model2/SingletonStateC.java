/*
 * One of the stateless RoomState values, used through INSTANCE. equals tests only the type, and
 * hashCode is a fixed constant.
 */
package app.live.model2;

public final class SingletonStateC implements RoomState {
    public static final SingletonStateC INSTANCE = new SingletonStateC();

    public int hashCode() {
        return -923798084;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SingletonStateC;
    }

    public String toString() {
        return StringDecoder.StringDecoder.decode("Shwo");
    }
}
