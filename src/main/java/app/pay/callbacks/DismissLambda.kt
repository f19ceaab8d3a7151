/*
 * Ignores the incoming error and has PayActivity poll the held activity's payment result again.
 */
package app.pay.callbacks

import app.vibe.ui.screens.pay.PayActivity
import app.error.ErrorInfo

class DismissLambda(
    private val activity: PayActivity
) : Function1<ErrorInfo, Unit> {
    override fun invoke(error: ErrorInfo) {
        PayActivity.pollPayResult(activity)
    }
}
