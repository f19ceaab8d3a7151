/*
 * Collects string key/value pairs plus a count and a mode, then build() passes them with the label
 * to a ParamsSnapshot.
 */
package app.params;

import android.util.ArrayMap;

import app.media.Marker;

public final class ParamsBuilder implements Marker {
    public final ArrayMap values = new ArrayMap<>();
    public final String label;
    public int count;
    public int mode;
    public final void put(String key, String value) {
        this.values.put(key, value);
    }

    public ParamsBuilder(String label) {
        this.label = label;
    }

    public final ParamsSnapshot build() {
        int count = this.count;
        int mode  = this.mode;
        String label  = this.label;
        ArrayMap map  = this.values;
        // The snapshot receives this same map, not a copy, so later put calls also show up in
        // snapshots already built.
        return new ParamsSnapshot(map, count, mode, label);
    }
}
