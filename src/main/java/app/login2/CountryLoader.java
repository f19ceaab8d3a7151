/*
 * Starts loading of the cached country list: loadCountries launches FetchCountriesJob in the
 * global scope, and the result arrives through CountriesCallback.
 */
package app.login2;

import kotlinx.coroutines.GlobalScope;

import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import java.util.List;

public final class CountryLoader {

    public static final void loadCountries(CountryLoader scheduler, CountriesCallback callback) {
        // Launched in GlobalScope, so the job is tied to no screen's lifecycle.
        app.core.CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null, new FetchCountriesJob(scheduler, callback,
                null), 3);
    }

    public interface CountriesCallback {
        void onCountriesLoaded(List<Country> countries);
    }
}
