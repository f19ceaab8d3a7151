/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the tree calls. */
package com.netease.nimlib.log;

/** Mirror of log lines to a debugging socket. */
public final class LogWs {
    private LogWs() {
    }

    /**
     * The SDK mirrors log lines to a debugging socket when one is attached. None is attached in this
     * build (there is no IM service to ask for one), so the line is only written to the log file.
     */
    public static void sendLog(String text) {
    }
}
