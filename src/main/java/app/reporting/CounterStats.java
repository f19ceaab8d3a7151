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

    /*
     * The same stats under the names the video call screen reports them by when it closes
     * (AgoraVideoEventHandler.sendReport fills them: the channel, the local and the remote uid, and
     * the video-state counts of the local user and of the remote one; the audio pair keeps the same
     * local/remote order).
     */

    public String getLogTag() {
        return eventKey;
    }

    public String getChatId() {
        return deviceModel;
    }

    public String getCallTagId() {
        return osVersion;
    }

    public String getSelfId() {
        return networkState;
    }

    public String getOtherId() {
        return resolution;
    }

    /** Remote video states. */
    public ArrayMap<Integer, Integer> getFirstStateLog() {
        return errorCounts;
    }

    /** Local video states. */
    public ArrayMap<Integer, Integer> getSecondStateLog() {
        return callCounts;
    }

    /** Remote audio states. */
    public ArrayMap<Integer, Integer> getThirdStateLog() {
        return durationCounts;
    }

    /** Local audio states. */
    public ArrayMap<Integer, Integer> getFourthStateLog() {
        return rateCounts;
    }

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
