/*
 * Returns an upper-cased country code, trying in turn the SIM country, the network country, the
 * default locale's country and the first system locale's country; the first non-empty value is
 * used. Upper-casing follows the default locale. Any exception, including a failed cast of the
 * system service, is printed and answered with the decoded default, which is also returned when
 * every source is empty.
 */
package app.locale;

import app.text.StringUtils;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;

import app.compat.LocaleCompat;
import app.compat.LocaleListWrapper;
import app.compat.LocaleListAdapter;

import java.util.Locale;

/**
 * Detects the user's country from SIM/network or locale settings.
 */
public final class CountryDetector {
    public static final CountryDetector INSTANCE = new CountryDetector();
    public static String cachedCountry = StringDecoder.decode("");

    /** detectCountry under the name DeviceIdentity calls. */
    public static String detect(Context context) {
        return detectCountry(context);
    }

    public static String detectCountry(Context context) {
        try {
            // The service name is decoded at runtime and the result is cast to TelephonyManager; a
            // failed cast ends in the catch block.
            Object systemService = context.getSystemService(StringDecoder.decode("pnoeh"));
            TelephonyManager tm = (TelephonyManager) systemService;
            String simCountry = tm.getSimCountryIso();
            if (!StringUtils.isEmpty(simCountry)) {
                return simCountry.toUpperCase(Locale.getDefault());
            }
            String networkCountry = tm.getNetworkCountryIso();
            if (!StringUtils.isEmpty(networkCountry)) {
                return networkCountry.toUpperCase(Locale.getDefault());
            }
            // Reached only when both telephony sources are empty.
            String localeCountry = Locale.getDefault().getCountry();
            if (StringUtils.isEmpty(localeCountry)) {
                Configuration config = Resources.getSystem().getConfiguration();
                LocaleListWrapper localeList;
                // From API 24 the configuration exposes a LocaleList; older releases have a single
                // locale, which is wrapped so that both paths read the same list type.
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList localeListObj = LocaleCompat.getLocales(config);
                    localeList = new LocaleListWrapper(new LocaleListAdapter(localeListObj));
                } else {
                    localeList = LocaleListWrapper.fromLocale(config.locale);
                }
                // Only the first entry of the list is consulted.
                localeCountry = localeList.locales.get(0).getCountry();
            }
            if (!StringUtils.isEmpty(localeCountry)) {
                return localeCountry.toUpperCase(Locale.getDefault());
            }
            return StringDecoder.decode("");
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode("");
        }
    }
}
