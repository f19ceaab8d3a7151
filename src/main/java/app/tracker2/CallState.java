package app.tracker2;

/**
 * A step of the tracker's start-up that TrackingSession.recordEvent notes once in the session log (the key, then the
 * time since the previous step). Also named TrackingEvent by some callers (one class). The tree gives no
 * keys: each is its number in the order the callers first name the steps; they only need to be distinct.
 */
public enum CallState {
    InitStarted("1"),
    ConsentUnrestricted("2"),
    InitCompleted("3"),
    InstallStarted("4"),
    InstallReady("5"),
    PrivacySleepDisabled("6"),
    InstantAppDeeplinkReady("7"),
    GoogleReferrerCompleted("8"),
    HuaweiReferrerCompleted("9"),
    SamsungReferrerCompleted("10"),
    SamsungCloudAdvertisingIdCompleted("11"),
    LanvaFenCompleted("12");

    /** The step's key in the session log. */
    public final String key;

    CallState(String key) {
        this.key = key;
    }
}
