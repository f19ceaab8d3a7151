/*
 * Lets code written against LocaleListWrapper.Locales read a platform LocaleList by position; each
 * lookup goes straight to the wrapped list.
 */
package app.compat;

import android.annotation.TargetApi;
import android.os.LocaleList;

import java.util.Locale;

/**
 * A platform {@link LocaleList} (API 24+) read through {@link LocaleListWrapper.Locales}.
 */
@TargetApi(24)
public final class LocaleListAdapter implements LocaleListWrapper.Locales {

    private final LocaleList localeList;

    public LocaleListAdapter(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }
}
