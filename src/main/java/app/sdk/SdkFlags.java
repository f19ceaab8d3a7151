package app.sdk;

/**
 * Build-level switches the app config reads on every call. All are off, as in a release build:
 * no sandbox (test) mode, the optional feature off, no verbose logging. Whoever sets one changes
 * what the config reports from then on.
 */
public final class SdkFlags {

    /** Test (sandbox) mode. */
    public static volatile boolean sandbox = false;

    /** The optional feature that also needs its resource string. */
    public static volatile boolean enabled = false;

    /** Verbose logging. */
    public static volatile boolean verbose = false;

    private SdkFlags() {
    }
}
