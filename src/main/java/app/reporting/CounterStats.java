package app.reporting;

import StringDecoder.StringDecoder;

import android.util.ArrayMap;

public final class CounterStats {

    public final String eventKey = StringDecoder.decode("ViedttdourSiRaAooeretep");

    public String deviceModel;

    public String resolution = StringDecoder.decode("unknown");

    public String osVersion;

    public String networkState = StringDecoder.decode("unknown");

    public final ArrayMap<Integer, Integer> callCounts = new ArrayMap<>();

    public final ArrayMap<Integer, Integer> errorCounts = new ArrayMap<>();

    public final ArrayMap<Integer, Integer> rateCounts = new ArrayMap<>();

    public final ArrayMap<Integer, Integer> durationCounts = new ArrayMap<>();

    /**
     * 将 map 中 key 对应的计数加一，不存在时置为 1。
     */
    public static void incrementCount(final ArrayMap countMap, final int callType) {
        // callType is boxed to Integer as the key. A missing key is stored as 1, and an existing 4
        // becomes 5. Stored values must be Numbers.
        if (countMap.containsKey(callType)) {
            countMap.put(callType, ((Number) countMap.get(callType)).intValue() + 1);
        } else {
            countMap.put(callType, 1);
        }
    }
}
