/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Step of the address-service lookup being reported. Its value is what the report carries. */
public enum LbsState {
    TRACE(1);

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
