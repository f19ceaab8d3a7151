/*
 * Closes the given activity when called with true; false is ignored.
 */
package app.pay

import app.account.phonebind.PhoneBindActivity

class FinishOnTrue(private val activity: PhoneBindActivity) : (Boolean) -> Unit {

    override fun invoke(commit: Boolean) {
        if (commit) activity.finish()
    }
}
