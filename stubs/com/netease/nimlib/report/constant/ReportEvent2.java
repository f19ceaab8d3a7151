/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** The step of a reported event: a one-shot event (DEFAULT) or the start of a trace. */
public enum ReportEvent2 {
    DEFAULT(0),
    START(1),
    /** An HTTP request of the address service (NosLbsManager). */
    HTTP_REQUEST(2),
    /** A request of the file upload service (UploadTask). */
    NETWORK(3);

    private final int code;

    ReportEvent2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
