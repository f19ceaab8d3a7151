/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** The step of a reported event: a one-shot event (DEFAULT), the start of a trace, or which request an address report is about. */
public enum ReportEvent2 {
    DEFAULT(0),
    START(1),
    /** An HTTP request of the address service (NosLbsManager). */
    HTTP_REQUEST(2),
    /** A request of the file upload service (UploadTask). */
    NETWORK(3),
    /** The A/B test configuration request (AbTestManager). */
    AB_TEST(4),
    /** A network probe of a link address (ProbeTask). */
    PROBE_START(5),
    /** A poll of the chat room's CDN messages (CdnPoller). */
    CDN_POLL(6);

    private final int code;

    ReportEvent2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The same as {@link #getCode()} (ipc.session.ReportEntry stores it). */
    public int getValue() {
        return code;
    }

    /** The step with this code; DEFAULT for a code no step has. */
    public static ReportEvent2 fromValue(int value) {
        for (ReportEvent2 event : values()) {
            if (event.code == value) {
                return event;
            }
        }
        return DEFAULT;
    }
}
