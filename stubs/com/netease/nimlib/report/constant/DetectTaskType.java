/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** What a detect task probes: a host, or a host and port. Its value is what the report carries. */
public enum DetectTaskType {
    HOST(1),
    HOST_AND_PORT(2);

    private final int value;

    DetectTaskType(int value) {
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
