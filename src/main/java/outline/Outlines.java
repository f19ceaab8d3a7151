package outline;

/**
 * Small arithmetic shared by the scroll physics.
 */
public final class Outlines {

    private Outlines() {
    }

    /**
     * {@code (a - b) * scale + offset}: FlingScroller's viscous-fluid tail, where the decaying part
     * {@code 1 - e^(1 - x)} is scaled into the range that starts at the offset.
     */
    public static float scaleAndOffset(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }
}
