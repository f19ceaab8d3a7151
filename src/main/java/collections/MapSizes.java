package collections;

/**
 * Initial hash-map capacities: the capacity a map needs to hold the expected number of entries
 * without resizing at the default load factor (0.75).
 */
public final class MapSizes {
    private MapSizes() {
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
