package app.media5;

import app.service.ServiceLocator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import player.ConfigSource;

/**
 * Small helpers shared by the report and login code: the host config service (the ConfigSource
 * that ThirdLoginActivity also resolves from ServiceLocator), value formatting for report fields,
 * and the encoded form of a report value. An instance serves as the map converter of MetaDaoImpl.
 */
public final class ComposeUtils {

    public ComposeUtils() {
    }

    /** The host config service (name, token and url, confirm hand-offs, the login page). */
    public static ConfigSource getService() {
        return ServiceLocator.get(ConfigSource.class);
    }

    /** The value in the form a report parameter carries (URL-encoded UTF-8); null stays empty. */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String booleanToString(boolean value) {
        return String.valueOf(value);
    }

    /** Milliseconds from start to end; -1 when either time is unset (negative) or end is before start. */
    public static long remainingTime(long start, long end) {
        if (start < 0 || end < 0 || end < start) {
            return -1L;
        }
        return end - start;
    }

    /** A non-negative value as its number; an unset (negative) one as an empty field. */
    public static String formatPositive2(long value) {
        return value < 0 ? "" : String.valueOf(value);
    }
}
