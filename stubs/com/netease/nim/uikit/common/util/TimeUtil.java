/* Stand-in for part of the NIM UI kit (common time utilities), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.common.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

/** Time helpers of the UI kit. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The current wall-clock time in milliseconds. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A duration in seconds as a clock text: mm:ss, or HH:mm:ss from an hour on; zero or less
     * gives 00:00.
     */
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(java.util.Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(java.util.Locale.US, "%02d:%02d", minutes, secs);
    }

    /** A duration in milliseconds as {@link #secToTime} writes it (whole seconds). */
    public static String getAlarmTxt(long millis) {
        return secToTime((int) Math.min(Integer.MAX_VALUE, Math.max(0L, millis / 1000L)));
    }

    /**
     * A message time as a session list shows it: the clock time for today, else the date (with
     * the clock time unless abbreviated), the year only when it is not this year's.
     */
    public static String getTimeShowString(Context context, long time, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        boolean sameDay = sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        String clock = context != null && DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
        String pattern;
        if (sameDay) {
            pattern = clock;
        } else {
            String date = sameYear ? "MM-dd" : "yyyy-MM-dd";
            pattern = abbreviate ? date : date + " " + clock;
        }
        return DateFormat.format(pattern, new Date(time)).toString();
    }
}
