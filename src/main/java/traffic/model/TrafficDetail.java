package traffic.model;

/**
 * One traffic record of the totals trackers: the tx/rx bytes of the sampling windows under a key
 * since the last drain, and how many windows have been counted. The trackers add each window's
 * bytes and raise the count in place.
 */
public final class TrafficDetail {
    public long txBytes;
    public long rxBytes;
    public int count;
    public int type;
    public final String key;
    public final int bizType;
    public final Object extra;
    public final int flags;

    /** The trackers create a record with count 1, type 3, no extra and flags 1039. */
    public TrafficDetail(long txBytes, long rxBytes, int count, int type, String key, int bizType, Object extra, int flags) {
        this.txBytes = txBytes;
        this.rxBytes = rxBytes;
        this.count = count;
        this.type = type;
        this.key = key;
        this.bizType = bizType;
        this.extra = extra;
        this.flags = flags;
    }
}
