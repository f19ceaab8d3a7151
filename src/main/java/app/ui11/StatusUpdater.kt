/*
 * StatusUpdater is a callback that ignores its Boolean argument. It stores the task returned by
 * AppSession.launchTask in the owner's pendingResult, replacing any earlier value.
 */
package app.ui11

import app.account.settings.AccountSwitchActivity
import kotlin.jvm.internal.Lambda
import app.call.message.AppSession
import StringDecoder.StringDecoder

class StatusUpdater(
    private val owner: AccountSwitchActivity
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        owner.pendingResult = AppSession.launchTask(AppSession.INSTANCE, StringDecoder.decode("sctnc hauiwoct"))
    }
}
