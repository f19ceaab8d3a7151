package app.ui14;

/**
 * Immutable pair of an int and any object; second may be null.
 */
public class IntObjectPair {
    public final int first;
    public final Object second;

    public IntObjectPair(int first, Object second) {
        this.first = first;
        this.second = second;
    }

    // The names the event subscribers read the pair under: the int is the event's code (or type),
    // the object its data (value, payload).
    public final int getCode() {
        return first;
    }

    public final int getType() {
        return first;
    }

    public final int getTag() {
        return first;
    }

    public final Object getData() {
        return second;
    }

    public final Object getValue() {
        return second;
    }

    public final Object getPayload() {
        return second;
    }
}
