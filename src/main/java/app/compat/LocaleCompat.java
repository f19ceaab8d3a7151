package app.compat;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.LocaleList;

/**
 * Configuration locale access for API 24 and above.
 */
public final class LocaleCompat {

    private LocaleCompat() {
    }

    /** The configuration's locale list (API 24+). */
    @TargetApi(24)
    public static LocaleList getLocales(Configuration config) {
        return config.getLocales();
    }
}
