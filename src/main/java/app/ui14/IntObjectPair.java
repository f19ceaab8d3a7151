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
}
