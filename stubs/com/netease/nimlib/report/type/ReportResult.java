/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.type;

/** A step of setting up the IM link that ReportSession records packets for. */
public enum ReportResult {
    CONNECT(1),
    LOGIN(2);

    private final int code;

    ReportResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The step a packet belongs to, by its service and command ids: service 2 command 2 is the
     * login request (push.request.LbsRequest). No other pair is known here, so it gives null.
     */
    public static ReportResult from(int serviceId, int commandId) {
        if (serviceId == 2 && commandId == 2) {
            return LOGIN;
        }
        return null;
    }
}
