/*
 * When invoked, asks the shared AppSession instance to launch a task identified by a decoded name.
 */
package app.ui11

import app.account.settings.AccountSettingsFragment
import app.call.message.AppSession
import StringDecoder.StringDecoder

class OpenSettingsAction(private val owner: AccountSettingsFragment) : () -> Unit {
    override fun invoke() {
        AppSession.launchTask(AppSession.INSTANCE, StringDecoder.decode("setting"))
    }
}
