/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** How a traced call was captured: plain, or with the looper captured. Its value is what the report carries. */
public enum ReportMode {
    PLAIN(1),
    LOOPER_CAPTURED(2);

    private final int value;

    ReportMode(int value) {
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
