/*
 * Copies each entry of a source map into a BatchBuffer's pending lists. A key seen for the first
 * time gets a new empty LinkedList, and values for a key already present are appended after those
 * already queued.
 */
package app.batch;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/** Appends each entry of a map to the matching pending list of a buffer. */
public final class FlushTask implements Runnable {
    public final BatchBuffer target;
    public final Map source;

    /**
     * Holds the map by reference, so entries added to it before run executes are copied too.
     */
    public FlushTask(BatchBuffer batchBuffer, LinkedHashMap map) {
        this.target = batchBuffer;
        this.source = map;
    }

    @Override
    public final void run() {
        // Keys must be Strings or the cast throws; an empty source leaves pending unchanged.
        for (Map.Entry entry : (Set<Map.Entry>) this.source.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            BatchBuffer batchBuffer = this.target;
            if (!batchBuffer.pending.containsKey(key)) {
                batchBuffer.pending.put(key, new LinkedList());
            }
            ((LinkedList) batchBuffer.pending.get(key)).add(value);
        }
    }
}
