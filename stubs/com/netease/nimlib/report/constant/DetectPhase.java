/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Whether a network extension was taken before or after a change. Its value is what the report carries. */
public enum DetectPhase {
    BEFORE(1),
    AFTER(2);

    private final int value;

    DetectPhase(int value) {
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
