/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Category of a report event. Its value is what the report carries. */
public enum EventCategory {
    PRIMARY(1),
    SECONDARY(2);

    private final int value;

    EventCategory(int value) {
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
