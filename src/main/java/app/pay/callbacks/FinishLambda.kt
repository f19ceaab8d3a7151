/*
 * Discards the error it receives and asks PayActivity to poll the held activity's payment result
 * once more.
 */
package app.pay.callbacks

import app.vibe.ui.screens.pay.PayActivity
import app.error.ErrorInfo

class FinishLambda(
    private val activity: PayActivity
) : Function1<ErrorInfo, Unit> {
    override fun invoke(error: ErrorInfo) {
        PayActivity.pollPayResult(activity)
    }
}
