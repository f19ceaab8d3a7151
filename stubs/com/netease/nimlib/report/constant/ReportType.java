/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.constant;

/**
 * Which exchange a packet report is about (ReportSender.reportPacketError/Result): the reply to a
 * request, the login, or an AI stream. The nested kinds are the reasons of the extension and
 * packet events that ReportSender sends on their own.
 */
public enum ReportType {
    RESPONSE,
    LOGIN,
    AI_STREAM;

    /** Loading a native library (ReportSender.reportExtensionEvent). */
    public enum LibraryLoad implements ExtensionEventType {
        FAILED
    }

    /** A crash of the process (ReportSender.reportPacketEvent). */
    public enum CrashKind implements PacketEventType {
        UNCAUGHT_EXCEPTION
    }
}
