/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** How a reported event ended; its code is what the report carries. */
public enum ReportState {
    SUCCESS(0),
    FAILURE(1),
    CANCEL(2),
    ABORT(3),
    CANCELLED(4),
    /** Chunks of an AI stream arrived with one or more missing (AIStreamHandler). */
    CHUNK_MISSING(5),
    /** An AI stream call lost chunks (StreamCallHandler). */
    CHUNK_LOST(6);

    private final int code;

    ReportState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The same as {@link #getCode()}. */
    public int getValue() {
        return code;
    }

    /** How an FCS transfer ended (FcsTransfer): OK is a success, a cancel a cancel, any error a failure. */
    public static ReportState from(com.netease.nim.highavailable.enums.HAvailableFCSErrorCode code) {
        if (code == com.netease.nim.highavailable.enums.HAvailableFCSErrorCode.kOK) {
            return SUCCESS;
        }
        if (code == com.netease.nim.highavailable.enums.HAvailableFCSErrorCode.kCancel) {
            return CANCEL;
        }
        return FAILURE;
    }
}
