package app.live.model2;

/**
 * Mutable counter: count starts at 0 and multiplier at 2; scale is fixed at construction.
 */
public final class FloatCounter {
    public final float scale;
    public int count;
    public int multiplier = 2;

    public FloatCounter(float scale) {
        this.scale = scale;
    }
}
