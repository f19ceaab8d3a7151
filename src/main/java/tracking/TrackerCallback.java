package tracking;

/**
 * What an attribution source hands to its {@code ConfigListener}: where the install came from.
 * It has four parts, each of which the sources and their readers call by several names:
 * <ul>
 *   <li>the raw payload: the referrer URL or JSON it was built from ({@link #getUrl}, the
 *       attribution's {@link #getTrackerToken} / {@link #getAttributionJson}; read as
 *       {@link #getPayload});</li>
 *   <li>the source's code (60001 click id, 60002/60003 install referrers, 60004 and 60007 the
 *       attribution SDKs: {@link #getVersion}, {@link #getModuleId}, {@link #getLogCategory}; read
 *       as {@link #getCode});</li>
 *   <li>the channel ({@link #getPrimaryValue}, {@link #getNetwork}, {@link #getSource}; read as
 *       {@link #getChannel});</li>
 *   <li>the detail under the channel ({@link #getSecondaryValue}, {@link #getCampaign},
 *       {@link #getAdId}; read as {@link #getDetail}).</li>
 * </ul>
 * A source overrides one name of each part; every other name of that part reads it.
 */
public interface TrackerCallback {

    /** The referrer URL (or JSON) this config was built from. */
    default String getUrl() {
        return getTrackerToken();
    }

    default String getTrackerToken() {
        return getAttributionJson();
    }

    default String getAttributionJson() {
        return getUrl();
    }

    default String getPayload() {
        return getUrl();
    }

    /** The code of the source that produced this config. */
    default int getVersion() {
        return getModuleId();
    }

    default int getModuleId() {
        return getLogCategory();
    }

    default int getLogCategory() {
        return getVersion();
    }

    default int getCode() {
        return getVersion();
    }

    /** The channel the install is attributed to. */
    default String getPrimaryValue() {
        return getNetwork();
    }

    default String getNetwork() {
        return getSource();
    }

    default String getSource() {
        return getPrimaryValue();
    }

    default String getChannel() {
        return getPrimaryValue();
    }

    /** The detail under the channel (campaign). */
    default String getSecondaryValue() {
        return getCampaign();
    }

    default String getCampaign() {
        return getAdId();
    }

    default String getAdId() {
        return getSecondaryValue();
    }

    default String getDetail() {
        return getSecondaryValue();
    }
}
