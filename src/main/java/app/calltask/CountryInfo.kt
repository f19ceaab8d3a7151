package app.calltask

import app.device2.LocaleUtils

/** The device's country and locale as the web pages ask for them (ComInfoJsImp.getCountry). */
object CountryInfo {
    /** The current locale's country (ISO region code; empty when the locale has none). */
    val countryCode: String
        get() = LocaleUtils.getLocale().country

    /** The current locale's tag (language, joined with the country when one is set). */
    val localeCode: String
        get() = LocaleUtils.getLocaleTag(LocaleUtils.getLocale())
}
