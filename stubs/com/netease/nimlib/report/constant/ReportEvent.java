/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/**
 * Why a login ended without a link (PushLoginManager, LoginReporter.reportPayload,
 * ReportSender.reportPacketErrorDetail): it was cancelled, or it failed. Its value is what the
 * report carries.
 */
public enum ReportEvent {
    CANCEL(1),
    FAILURE(2);

    private final int value;

    ReportEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
