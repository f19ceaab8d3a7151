package ranges;

/**
 * The decimal numbers from {@code start} to {@code endInclusive}, both included (new FloatRange(0f, 1f)
 * is 0..1), as the Java callers build them for {@link RandomUtil#coerceIn(float, FloatRange)}.
 */
public final class FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }
}
