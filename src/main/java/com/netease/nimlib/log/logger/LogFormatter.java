/*
 * Builds log lines and time strings for the logger's worker thread. format joins time, tag and
 * text with ": ", ends with CRLF and adds a stack trace when one is given. formatTime reuses one
 * static Date and caches its last result in static fields without locking; in the shown code it is
 * only called from the single worker thread.
 */
package com.netease.nimlib.log.logger;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class LogFormatter {
    private static final DateFormat timeFormat = createDateFormat();
    private static final Date sharedDate = new Date();
    private static long lastTime;
    private static String lastFormatted;
    private static final DateFormat dateKeyFormat = new SimpleDateFormat(StringDecoder.decode("yyydMydM"), Locale.getDefault());

    public static String format(String tag, String timeText, String text, Throwable tr) {
        StringBuilder sb = new StringBuilder(timeText);
        sb.append(": ").append(tag).append(": ").append(text);
        sb.append(StringDecoder.decode("\r\n"));
        if (tr != null) {
            sb.append(stackTraceOf(tr)).append("\r\n");
        }
        return sb.toString();
    }

    /**
     * Tries the same pattern with ENGLISH, US and UK locales, then the default, and returns the
     * first format that constructs.
     */
    public static DateFormat createDateFormat() {
        try {
            return new SimpleDateFormat(StringDecoder.decode("M:Sdszmz:-SHdz MH.s Sm"), Locale.ENGLISH);
        } catch (Throwable ignore) {
            try {
                return new SimpleDateFormat(StringDecoder.decode("M:Sdszmz:-SHdz MH.s Sm"), Locale.US);
            } catch (Throwable ignored) {
                try {
                    return new SimpleDateFormat(StringDecoder.decode("M:Sdszmz:-SHdz MH.s Sm"), Locale.UK);
                } catch (Throwable ignored1) {
                    return new SimpleDateFormat(StringDecoder.decode("M:Sdszmz:-SHdz MH.s Sm"), Locale.getDefault());
                }
            }
        }
    }

    public static String formatTime(long timestamp) {
        // Example: two records stamped in the same millisecond, and the second returns the cached
        // string without formatting again.
        if (timestamp == lastTime) {
            return lastFormatted;
        }
        Date time = sharedDate;
        time.setTime(timestamp);
        lastTime = timestamp;
        return lastFormatted = timeFormat.format(time);
    }

    public static String stackTraceOf(Throwable e) {
        // For an UnknownHostException only toString is kept, not the full trace; a null e yields
        // Log.getStackTraceString's empty result.
        return e instanceof UnknownHostException ? e.toString() : Log.getStackTraceString(e);
    }
}
