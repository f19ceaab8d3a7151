package app.live.model2;

/**
 * Mutable counter: count starts at 0 and multiplier at 2; scale is fixed at construction.
 */
public final class FloatCounter {
    public final float scale;
    public int count;
    public int multiplier = 2;

    /** What the gesture did: 0 down, 1 release, 2 move (the default). RoomInfoPanel reads it. */
    public int action = 2;

    /** The drag direction TouchGestureHandler worked out (RoomInfoPanel prepares a page for 3 and 4). */
    public int direction;

    public FloatCounter(float scale) {
        this.scale = scale;
    }

    /** The gesture handler's name for {@link #action}. */
    public int getLength() {
        return action;
    }

    public void setLength(int length) {
        action = length;
    }
}
