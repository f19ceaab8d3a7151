package app.dispatch9;

import io.agora.rtc2.Constants;

/**
 * The network quality values (the engine's QUALITY_*), each with the {@code @MethodOrder} of the handler
 * it goes to (AgoraOtherEventHandler: Unknown 1001, Excellent 1002, Good 1003, Poor 1004, Bad 1005,
 * Detecting 1008; 1006/1007 for very bad and down, which redirect); a quality in {@link #keys} is redirected to
 * {@link #errorCode} (local user) or {@link #fallbackCode} (remote user), which have entries of their own.
 */
public final class LookupTable extends HandlerTable {
    /** The redirect for a bad quality of the local user (uid 0): onLocalNetworkQualityBad. */
    public final int errorCode = 1009;
    /** The redirect for a bad quality of a remote user: onRemoteNetworkQualityBad. */
    public final int fallbackCode = 1010;
    /** The qualities that redirect (very bad, down): they have no handler of their own. */
    public final Integer[] keys = {Constants.QUALITY_VBAD, Constants.QUALITY_DOWN};

    /** The name of {@code key}'s entry, null when it has none. */
    public String textFor(Integer key) {
        Descriptor d = descriptors.get(key);
        return d != null ? d.text : null;
    }

    public LookupTable() {
        put(Constants.QUALITY_UNKNOWN, 1001, "QUALITY_UNKNOWN");
        put(Constants.QUALITY_EXCELLENT, 1002, "QUALITY_EXCELLENT");
        put(Constants.QUALITY_GOOD, 1003, "QUALITY_GOOD");
        put(Constants.QUALITY_POOR, 1004, "QUALITY_POOR");
        put(Constants.QUALITY_BAD, 1005, "QUALITY_BAD");
        put(Constants.QUALITY_VBAD, 1006, "QUALITY_VBAD");
        put(Constants.QUALITY_DOWN, 1007, "QUALITY_DOWN");
        put(Constants.QUALITY_DETECTING, 1008, "QUALITY_DETECTING");
        descriptors.put(errorCode, new Descriptor(errorCode, "LOCAL_NETWORK_QUALITY_BAD"));
        descriptors.put(fallbackCode, new Descriptor(fallbackCode, "REMOTE_NETWORK_QUALITY_BAD"));
    }
}
