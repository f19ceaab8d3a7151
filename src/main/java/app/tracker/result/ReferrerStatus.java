package app.tracker.result;

/**
 * How gathering the install referrer ended (GatherResult.status). Constants in the order the
 * callers first name them; the stored key is the constant's name (the tree never gives other keys,
 * and the stored form only needs to be distinct and to read back the same).
 */
public enum ReferrerStatus {
    NotGathered,
    Ok,
    FeatureNotSupported,
    MissingDependency,
    PermissionError,
    NoData,
    TimedOut,
    // The referrer service's own outcomes (ReferrerSetupListener), after the existing ones.
    ServiceDisconnected,
    ServiceUnavailable,
    DeveloperError,
    OtherError;

    /** The form GatherResult stores and reads back. */
    public final String key;

    ReferrerStatus() {
        this.key = name();
    }
}
