/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Session kind a report is about. Its value is what the report carries. */
public enum ReportSessionType {
    P2P(1),
    TEAM(2),
    SUPER_TEAM(3),
    CHAT_ROOM(4);

    private final int value;

    ReportSessionType(int value) {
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
