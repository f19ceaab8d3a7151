package app.compat;

import java.util.Locale;

/**
 * A locale list on every API level: the platform list from API 24 ({@link LocaleListAdapter}),
 * a single configuration locale before it ({@link #fromLocale}).
 */
public final class LocaleListWrapper {

    /** Locales by position, most preferred first. */
    public interface Locales {
        /** The locale at {@code index}; null when there is none. */
        Locale get(int index);
    }

    public final Locales locales;

    public LocaleListWrapper(Locales locales) {
        this.locales = locales;
    }

    /** A list holding just {@code locale}. */
    public static LocaleListWrapper fromLocale(Locale locale) {
        return new LocaleListWrapper(index -> index == 0 ? locale : null);
    }
}
