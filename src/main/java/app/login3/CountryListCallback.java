/*
 * Passes loaded countries from CountryLoader to the presenter's login view.
 */
package app.login3;

import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import app.login2.CountryLoader;

import java.util.List;

public final class CountryListCallback implements CountryLoader.CountriesCallback {
    public final LoginPresenter callback;

    public CountryListCallback(LoginPresenter callback) {
        this.callback = callback;
    }

    @Override // app.login2.CountryLoader.CountriesCallback
    public final void onCountriesLoaded(List<Country> list) {
        LoginPresenter loginPresenter = this.callback;
        // Null or empty lists are dropped, as is any result that arrives after the presenter has
        // no view.
        if (list != null && !list.isEmpty()) {
            LoginView loginView = (LoginView) loginPresenter.view;
            if (loginView != null) {
                loginView.showCountries(list);
            }
        }
    }
}
