package app.dispatch5;

import java.util.TreeMap;

/**
 * Only axis, hits and recency can change after construction. Axis and keys keep the caller's
 * references, not copies.
 */
public final class StateHolder {
    public int[] axis;
    public final long expiration;
    public int hits;
    public final int hIndex;
    public final String id;
    public final TreeMap<Integer, Integer> keys;
    public final int len;
    public long recency;
    public final String value;

    public StateHolder(String id, String value, long expiration, int hits, int len, int hIndex, int[] axis, TreeMap<Integer, Integer> keys) {
        this.id = id;
        this.value = value;
        this.expiration = expiration;
        // Recency always starts at 0, whatever the caller knows.
        this.recency = 0;
        this.hits = hits;
        this.len = len;
        this.hIndex = hIndex;
        this.axis = axis;
        this.keys = keys;
    }
}
