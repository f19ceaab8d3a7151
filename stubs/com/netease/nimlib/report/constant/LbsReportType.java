/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Kind of address-service report: one event, or a timeline entry. Its value is what the report carries. */
public enum LbsReportType {
    EVENT(1),
    TIMELINE(2);

    private final int value;

    LbsReportType(int value) {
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
