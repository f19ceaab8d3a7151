package traffic.model;

/**
 * One record of the active-traffic trackers; only records with a positive count are drained for
 * reporting. The global tracker's merge (dispatch4.SwitchRunnable) keys it by tag and adds up its
 * bytes.
 */
public final class ActiveTrafficDetail {
    public int count;
    public String tag;
    public long txBytes;
    public long rxBytes;
}
