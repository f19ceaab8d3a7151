/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/** Why a packet went wrong (ReportSender.reportPacketErrorDetail); its value is what the report carries. */
public interface ReportEvent {
    int getValue();
}
