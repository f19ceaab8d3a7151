/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** The stage of an HTTP exchange reported by ReportSender.reportPacketDetails: how it was sent, or that it failed. */
public enum ReportStatus {
    GET,
    POST,
    PLAIN_REQUEST,
    BODY_REQUEST,
    FAILED
}
