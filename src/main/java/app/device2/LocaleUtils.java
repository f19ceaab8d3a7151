package app.device2;

import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import app.tracker2.NotificationUtil;

import text.TextJoin;

import unnamed.LanguageCodes;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import kotlin.Pair;

import java.util.Locale;
import java.util.Map;

/**
 * Locale helpers that replace legacy language codes with their current ones.
 */
public final class LocaleUtils {

    /**
     * Legacy ISO 639 codes map to current ones; unlisted languages pass through unchanged.
     */
    public static final Map<String, String> LANGUAGE_ALIASES = MapsKt.mapOf(
            new Pair<>(StringDecoder.decode("in"), StringDecoder.decode("id")),
            new Pair<>(StringDecoder.decode("iw"), StringDecoder.decode("he")),
            new Pair<>(StringDecoder.decode("ji"), StringDecoder.decode("yi"))
    );

    /** Returns the best available {@link Locale} for the current device. */
    public static Locale getLocale() {
        Locale locale;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList list = LocaleList.getDefault();
                // An empty list, a null first locale or any exception all fall back to
                // Locale.getDefault(), so the result is never null.
                if (list.size() > 0) {
                    locale = NotificationUtil.firstLocale(LocaleList.getDefault());
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }
                } else {
                    locale = Locale.getDefault();
                }
            } else {
                locale = Locale.getDefault();
            }
        } catch (Exception e) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    /** Returns the locale's language, joined with its country when one is set. */
    public static String getLocaleTag(Locale locale) {
        String language = locale.getLanguage();
        String code = LANGUAGE_ALIASES.get(language);
        if (code != null) {
            language = code;
        }
        String country = locale.getCountry();
        // Without a country, only the aliased language is returned, not passed through
        // LanguageCodes.normalize. For example, language "in" with no country gives "id".
        if (country == null || StringsKt.isBlank(country)) {
            return language;
        }
        return TextJoin.join("_", LanguageCodes.normalize(language), country);
    }

    /** Returns the ISO language code with legacy aliases normalised. */
    public static String getLanguage2(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            // Unlike getLocale, this has no fallback. A null first locale fails at getLanguage
            // below.
            locale = NotificationUtil.firstLocale(localeList);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        String normalised = LANGUAGE_ALIASES.get(language);
        return normalised != null ? normalised : language;
    }

    /** Returns the ISO language code for the current locale with legacy aliases normalised. */
    public static String getCurrentLanguage() {
        // Relies on getLocale's fallbacks, so an empty locale list still yields a language.
        String language = getLocale().getLanguage();
        String normalised = LANGUAGE_ALIASES.get(language);
        return normalised != null ? normalised : language;
    }

}
