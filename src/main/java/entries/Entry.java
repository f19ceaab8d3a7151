package entries;

/**
 * A value with its weight (ConfigHelpers.buildEntry makes one).
 */
public final class Entry {
    public final int weight;
    public final String value;

    private Entry(int weight, String value) {
        this.weight = weight;
        this.value = value;
    }

    public static Entry of(int weight, String value) {
        return new Entry(weight, value);
    }
}
