/* Stand-in for the NIM IM SDK's static log facade (com.netease.nimlib.log), which no registry serves.
   It writes to the platform log: the tree's file logger (AbstractLogger) waits on helpers of other parts. */
package com.netease.nimlib.log;

import android.util.Log;

/** Static log calls of the IM core: each method names a topic, which becomes the tag. */
public final class Logger {
    private static final String CORE = "core";
    private static volatile boolean debug = false;

    private Logger() {
    }

    private static void write(String level, String tag, String msg, Throwable t) {
        String fullTag = "NIM_" + tag;
        String text = msg == null ? "" : msg;
        if ("error".equals(level)) {
            Log.e(fullTag, text, t);
        } else if ("warn".equals(level)) {
            Log.w(fullTag, text, t);
        } else if ("debug".equals(level)) {
            if (debug) {
                Log.d(fullTag, text, t);
            }
        } else {
            Log.i(fullTag, text, t);
        }
    }

    private static String fields(Object service, Object command, String name, Object value) {
        return "[" + service + "-" + command + "] " + name + (value == null ? "" : "=" + value);
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isConsoleLogEnabled() {
        return debug;
    }

    public static void info(String msg) {
        write("info", CORE, msg, null);
    }

    public static void info(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void info(String msg, Throwable t) {
        write("info", CORE, msg, t);
    }

    public static void info(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    /** Logs a value's text (a packet's header, for instance). */
    public static void log(Object value) {
        log(String.valueOf(value));
    }

    public static void log(String msg) {
        write("info", CORE, msg, null);
    }

    public static void log(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void log(String msg, Throwable t) {
        write("info", CORE, msg, t);
    }

    public static void log(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void debug(String msg) {
        write("debug", CORE, msg, null);
    }

    public static void debug(String tag, String msg) {
        write("debug", tag, msg, null);
    }

    public static void debug(String msg, Throwable t) {
        write("debug", CORE, msg, t);
    }

    public static void debug(String tag, String msg, Throwable t) {
        write("debug", tag, msg, t);
    }

    public static void warn(String msg) {
        write("warn", CORE, msg, null);
    }

    public static void warn(String tag, String msg) {
        write("warn", tag, msg, null);
    }

    public static void warn(String msg, Throwable t) {
        write("warn", CORE, msg, t);
    }

    public static void warn(String tag, String msg, Throwable t) {
        write("warn", tag, msg, t);
    }

    public static void error(String msg) {
        write("error", CORE, msg, null);
    }

    public static void error(String tag, String msg) {
        write("error", tag, msg, null);
    }

    public static void error(String msg, Throwable t) {
        write("error", CORE, msg, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        write("error", tag, msg, t);
    }

    public static void trace(String msg) {
        write("debug", CORE, msg, null);
    }

    public static void trace(String tag, String msg) {
        write("debug", tag, msg, null);
    }

    public static void trace(String msg, Throwable t) {
        write("debug", CORE, msg, t);
    }

    public static void trace(String tag, String msg, Throwable t) {
        write("debug", tag, msg, t);
    }

    public static void logBanner(String msg) {
        write("info", "logBanner", msg, null);
    }

    public static void logBanner(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logBanner(String msg, Throwable t) {
        write("info", "logBanner", msg, t);
    }

    public static void logBanner(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logLine(String msg) {
        write("info", "logLine", msg, null);
    }

    public static void logLine(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logLine(String msg, Throwable t) {
        write("info", "logLine", msg, t);
    }

    public static void logLine(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logTitle(String msg) {
        write("info", "logTitle", msg, null);
    }

    public static void logTitle(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logTitle(String msg, Throwable t) {
        write("info", "logTitle", msg, t);
    }

    public static void logTitle(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logNotify(String msg) {
        write("info", "logNotify", msg, null);
    }

    public static void logNotify(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logNotify(String msg, Throwable t) {
        write("info", "logNotify", msg, t);
    }

    public static void logNotify(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logInfo(String msg) {
        write("info", "logInfo", msg, null);
    }

    public static void logInfo(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logInfo(String msg, Throwable t) {
        write("info", "logInfo", msg, t);
    }

    public static void logInfo(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void D(String msg) {
        write("debug", CORE, msg, null);
    }

    public static void D(String tag, String msg) {
        write("debug", tag, msg, null);
    }

    public static void D(String msg, Throwable t) {
        write("debug", CORE, msg, t);
    }

    public static void D(String tag, String msg, Throwable t) {
        write("debug", tag, msg, t);
    }

    public static void E(String msg) {
        write("error", CORE, msg, null);
    }

    public static void E(String tag, String msg) {
        write("error", tag, msg, null);
    }

    public static void E(String msg, Throwable t) {
        write("error", CORE, msg, t);
    }

    public static void E(String tag, String msg, Throwable t) {
        write("error", tag, msg, t);
    }

    public static void F(String msg) {
        write("info", CORE, msg, null);
    }

    public static void F(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void F(String msg, Throwable t) {
        write("info", CORE, msg, t);
    }

    public static void F(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void e(String msg) {
        write("error", CORE, msg, null);
    }

    public static void e(String tag, String msg) {
        write("error", tag, msg, null);
    }

    public static void e(String msg, Throwable t) {
        write("error", CORE, msg, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        write("error", tag, msg, t);
    }

    public static void logSync(String msg) {
        write("info", "logSync", msg, null);
    }

    public static void logSync(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logSync(String msg, Throwable t) {
        write("info", "logSync", msg, t);
    }

    public static void logSync(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logEnd(String msg) {
        write("info", "logEnd", msg, null);
    }

    public static void logEnd(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logEnd(String msg, Throwable t) {
        write("info", "logEnd", msg, t);
    }

    public static void logEnd(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logAck(String msg) {
        write("info", "logAck", msg, null);
    }

    public static void logAck(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logAck(String msg, Throwable t) {
        write("info", "logAck", msg, t);
    }

    public static void logAck(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logToken(String msg) {
        write("info", "logToken", msg, null);
    }

    public static void logToken(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logToken(String msg, Throwable t) {
        write("info", "logToken", msg, t);
    }

    public static void logToken(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logIpc(String msg) {
        write("info", "logIpc", msg, null);
    }

    public static void logIpc(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logIpc(String msg, Throwable t) {
        write("info", "logIpc", msg, t);
    }

    public static void logIpc(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logHighAvailable(String msg) {
        write("info", "logHighAvailable", msg, null);
    }

    public static void logHighAvailable(String tag, String msg) {
        write("info", tag, msg, null);
    }

    public static void logHighAvailable(String msg, Throwable t) {
        write("info", "logHighAvailable", msg, t);
    }

    public static void logHighAvailable(String tag, String msg, Throwable t) {
        write("info", tag, msg, t);
    }

    public static void logHighAvailableException(String msg) {
        write("error", "logHighAvailableException", msg, null);
    }

    public static void logHighAvailableException(String tag, String msg) {
        write("error", tag, msg, null);
    }

    public static void logHighAvailableException(String msg, Throwable t) {
        write("error", "logHighAvailableException", msg, t);
    }

    public static void logHighAvailableException(String tag, String msg, Throwable t) {
        write("error", tag, msg, t);
    }

    public static void logTrace(String msg) {
        write("debug", "logTrace", msg, null);
    }

    public static void logTrace(String tag, String msg) {
        write("debug", tag, msg, null);
    }

    public static void logTrace(String msg, Throwable t) {
        write("debug", "logTrace", msg, t);
    }

    public static void logTrace(String tag, String msg, Throwable t) {
        write("debug", tag, msg, t);
    }

    public static void logDebug(String msg) {
        write("debug", "logDebug", msg, null);
    }

    public static void logDebug(String tag, String msg) {
        write("debug", tag, msg, null);
    }

    public static void logDebug(String msg, Throwable t) {
        write("debug", "logDebug", msg, t);
    }

    public static void logDebug(String tag, String msg, Throwable t) {
        write("debug", tag, msg, t);
    }

    public static void logError(String msg) {
        write("error", "logError", msg, null);
    }

    public static void logError(String tag, String msg) {
        write("error", tag, msg, null);
    }

    public static void logError(String msg, Throwable t) {
        write("error", "logError", msg, t);
    }

    public static void logError(String tag, String msg, Throwable t) {
        write("error", tag, msg, t);
    }

    public static void logRequest(Object service, Object command, String name) {
        write("info", "logRequest", fields(service, command, name, null), null);
    }

    public static void logRequest(Object service, Object command, String name, Object value) {
        write("info", "logRequest", fields(service, command, name, value), null);
    }

    public static void logField(Object service, Object command, String name) {
        write("info", "logField", fields(service, command, name, null), null);
    }

    public static void logField(Object service, Object command, String name, Object value) {
        write("info", "logField", fields(service, command, name, value), null);
    }

    public static void logObject(Object service, Object command, String name) {
        write("info", "logObject", fields(service, command, name, null), null);
    }

    public static void logObject(Object service, Object command, String name, Object value) {
        write("info", "logObject", fields(service, command, name, value), null);
    }

    public static void logValue(Object service, Object command, String name) {
        write("info", "logValue", fields(service, command, name, null), null);
    }

    public static void logValue(Object service, Object command, String name, Object value) {
        write("info", "logValue", fields(service, command, name, value), null);
    }

    public static void logPacket(Object service, Object command, String name) {
        write("info", "logPacket", fields(service, command, name, null), null);
    }

    public static void logPacket(Object service, Object command, String name, Object value) {
        write("info", "logPacket", fields(service, command, name, value), null);
    }

    public static void logList(Object service, Object command, String name) {
        write("info", "logList", fields(service, command, name, null), null);
    }

    public static void logList(Object service, Object command, String name, Object value) {
        write("info", "logList", fields(service, command, name, value), null);
    }

    public static void logPacket(Object packet) {
        write("info", "logPacket", String.valueOf(packet), null);
    }

    public static void traceMessage(Object message) {
        write("debug", "traceMessage", String.valueOf(message), null);
    }

    public static void log(byte service, byte command, String msg) {
        write("info", "log", fields(service, command, msg, null), null);
    }

    public static void log(byte service, byte command, String name, Object value) {
        write("info", "log", fields(service, command, name, value), null);
    }

    public static void logLine(byte service, byte command, String msg) {
        write("info", "logLine", fields(service, command, msg, null), null);
    }

    public static void logLine(byte service, byte command, String name, Object value) {
        write("info", "logLine", fields(service, command, name, value), null);
    }

    public static void info(byte service, byte command, String msg) {
        write("info", "info", fields(service, command, msg, null), null);
    }

    public static void info(byte service, byte command, String name, Object value) {
        write("info", "info", fields(service, command, name, value), null);
    }

    public static void debug(byte service, byte command, String msg) {
        write("info", "debug", fields(service, command, msg, null), null);
    }

    public static void debug(byte service, byte command, String name, Object value) {
        write("info", "debug", fields(service, command, name, value), null);
    }
}
