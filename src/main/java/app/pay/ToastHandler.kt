/*
 * Callback that forwards each message to the bound PhoneBindActivity's showToast.
 */
package app.pay

import app.account.phonebind.PhoneBindActivity

internal class ToastHandler(private val self: PhoneBindActivity) : (String) -> Unit {

    override fun invoke(message: String) {
        self.showToast(message)
    }
}
