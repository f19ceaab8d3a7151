/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Scene a pending report event belongs to. Its value is what the report carries. */
public enum ReportScene {
    DEFAULT(1);

    private final int value;

    ReportScene(int value) {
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
