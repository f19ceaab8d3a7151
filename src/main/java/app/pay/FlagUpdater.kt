/*
 * Stores the given flag on the activity, then asks it to redraw the send-code button.
 */
package app.pay

import app.account.phonebind.PhoneBindActivity

class FlagUpdater(private val activity: PhoneBindActivity) : (Boolean) -> Unit {

    override fun invoke(enbale: Boolean) {
        activity.sendCodeEnabled = enbale
        activity.updateSendCodeButton()
    }
}
