/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Step of the address-service lookup being reported. Its value is what the report carries. */
// PROBE_RESULT is numbered after the existing constant, in the order the callers first name it (no server reads it).
public enum LbsState {
    TRACE(1),
    PROBE_RESULT(2);

    private final int value;

    LbsState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The same as {@link #getValue()}. */
    public int getCode() {
        return value;
    }
}
