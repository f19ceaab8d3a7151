/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Which kind of action a reported event comes from; its code keys the open traces. */
public enum ReportSource {
    NetDetectAction(1),
    HostDetectAction(2),
    ProbeAction(3),
    PacketAction(4),
    ExtensionAction(5),
    GroupAction(6),
    CustomAction(7),
    ErrorAction(8),
    MetricAction(9);

    private final int code;

    ReportSource(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The source's name, the first part of the keys its open reports are kept under (SessionReporter). */
    public String getName() {
        return name();
    }
}
