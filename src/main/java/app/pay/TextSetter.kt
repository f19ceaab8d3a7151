/*
 * Puts the given text on the activity's send-code view, if one exists.
 */
package app.pay

import app.account.phonebind.PhoneBindActivity

class TextSetter(private val activity: PhoneBindActivity) : (String) -> Unit {

    override fun invoke(text: String) {
        activity.sendCodeView?.text = text
    }
}
