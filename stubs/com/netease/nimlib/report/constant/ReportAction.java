/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Kind of detection or change a report event records. Its value is what the report carries. */
public enum ReportAction {
    NET_DETECT(1),
    HOST_DETECT(2),
    NET_TYPE_CHANGE(3),
    TASK_DETECT(4);

    private final int value;

    ReportAction(int value) {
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
