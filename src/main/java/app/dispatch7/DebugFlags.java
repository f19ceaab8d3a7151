/*
 * Holds a process-wide debug switch, false by default, and the constant INVALID_VALUE of -1.
 */
package app.dispatch7;

import StringDecoder.StringDecoder;

public final class DebugFlags {
    public static final int INVALID_VALUE;
    public static boolean enabled = false;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        INVALID_VALUE = -1;
    }
}
