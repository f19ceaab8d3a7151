package app.tracker2;

import android.annotation.TargetApi;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Locale helpers used where a {@link LocaleList} is read (API 24+).
 */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    /** The list's first (preferred) locale; null for an empty list. */
    @TargetApi(24)
    public static Locale firstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
