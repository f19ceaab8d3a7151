/*
 * Handles the splash skip click by requesting splash data with zero delay, then reporting the
 * current item id and retryCount.
 */
package app.live.tasks

import StringDecoder.StringDecoder
import android.view.View
import app.message2.AnalyticsTracker
import app.game.web.SplashActivity

class SkipLogLambda(private val activity: SplashActivity)
    : (View) -> Unit {
    override fun invoke(view: View) {
        activity.requestSplashData(0L)

        // With no splashItem the id is sent as the text "null", because toString is called on the
        // nullable id.
        AnalyticsTracker.RequestSender.sendTripleEighteen(
            StringDecoder.decode("skpi"),
            activity.splashItem?.id.toString(),
            activity.retryCount.toString()
        )
    }
}
