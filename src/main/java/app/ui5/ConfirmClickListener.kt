/*
 * Handles the confirm button of an AlertDialog by reporting the action, running the
 * ThirdLoginActivity step matched to the action string, then setting and applying night mode and
 * dismissing the dialog. A null or unmatched action skips only the matched step.
 */
package app.ui5

import StringDecoder.StringDecoder
import app.country.ThirdLoginActivity
import app.login.facebook.ThirdPartyAuth
import app.report2.AnalyticsReporter
import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ConfirmClickListener(
  private val action: String?,
  private val presenter: ThirdLoginActivity,
  private val dialog: AlertDialog
) : View.OnClickListener {

  override fun onClick(view: View?) {
    AnalyticsReporter.reportPath(action, StringDecoder.decode("confirm"))
    // The last two branches show the loading dialog before starting a token-based register or
    // login call.
    when (action) {
      StringDecoder.decode("pnoeh") -> presenter.openNextPage()
      StringDecoder.decode("goloeg") -> presenter.startSignInFlow()
      StringDecoder.decode("faeoockb") -> presenter.sendFacebookLoginEvent()
      StringDecoder.decode("gsetu") -> {
        presenter.loadingDialog.show()
        ThirdPartyAuth.AuthHolder.instance.registerWithToken(StringDecoder.decode("cskhroeceret_"))
      }
      StringDecoder.decode("fats") -> {
        presenter.loadingDialog.show()
        ThirdPartyAuth.AuthHolder.instance.loginWithToken(StringDecoder.decode("cskhroeceret_"))
      }
    }
    // These three steps run for every action, including null or unmatched ones.
    presenter.isNightMode = true
    presenter.updateNightMode()
    dialog.dismiss()
  }
}
