package app.login3

import app.login2.CountryLoader
import com.prirerex.lite.vibe.app.lib_commons.model.Country

/**
 * Hands the countries the login presenter's loader found (remote config, else the disk cache) to
 * the presenter's screen.
 */
class ConfigLoadCallback(private val presenter: LoginPresenter) : CountryLoader.CountriesCallback {
    override fun onCountriesLoaded(countries: List<Country>) {
        presenter.view?.showCountries(countries)
    }
}
