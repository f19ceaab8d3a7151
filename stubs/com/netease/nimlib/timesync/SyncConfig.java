/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.timesync;

/** The limits SyncManager applies to time-sync requests and their round trips (milliseconds). */
public class SyncConfig {

    private final long minSyncInterval;
    private final int maxBurstCount;
    private final long acceptableRoundTrip;
    private final long maxRoundTrip;

    public SyncConfig(long minSyncInterval, int maxBurstCount, long acceptableRoundTrip, long maxRoundTrip) {
        this.minSyncInterval = minSyncInterval;
        this.maxBurstCount = maxBurstCount;
        this.acceptableRoundTrip = acceptableRoundTrip;
        this.maxRoundTrip = maxRoundTrip;
    }

    /** How long an adopted sample is reused before a new request is sent. */
    public long getMinSyncInterval() {
        return minSyncInterval;
    }

    /** How many server answers within the interval before cached answers are always given. */
    public int getMaxBurstCount() {
        return maxBurstCount;
    }

    /** A cached sample with a round trip up to this is good enough to answer from. */
    public long getAcceptableRoundTrip() {
        return acceptableRoundTrip;
    }

    /** A sample with a longer round trip is refused. */
    public long getMaxRoundTrip() {
        return maxRoundTrip;
    }
}
