/*
 * Load listener that handles success and failure the same way: it reloads the presenter's terms
 * flag and shows the primary login button only when that flag is true. Start does nothing.
 */
package app.ui5

import android.view.View
import app.config9.LoadListener
import app.country.ThirdLoginActivity

internal class PresenterVisibilityCallback(
  private val presenter: ThirdLoginActivity
) : LoadListener {

  override fun onSuccess() {
    val presenter = this.presenter
    presenter.loadTermsAccepted()
    // A null flag counts as not accepted, so the button is hidden.
    if (presenter.termsAccepted == true) {
      presenter.primaryLoginButton.visibility = View.VISIBLE
    } else {
      presenter.primaryLoginButton.visibility = View.GONE
    }
  }

  override fun onFailure() {
    val presenter = this.presenter
    presenter.loadTermsAccepted()
    if (presenter.termsAccepted == true) {
      presenter.primaryLoginButton.visibility = View.VISIBLE
    } else {
      presenter.primaryLoginButton.visibility = View.GONE
    }
  }

  override fun onStart() {
  }
}
