/*
 * Runs when the splash wait ends. It requests splash data again with zero delay, then reports the
 * item's id and show time unless the wait ended through cancellation.
 */
package app.live.tasks

import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker
import app.game.web.SplashActivity
import app.splash.SplashScreen
import java.util.concurrent.CancellationException

class RequestCancelLambda(private val activity: SplashActivity, private val item: SplashScreen)
    : (Throwable?) -> Unit {
    override fun invoke(ex: Throwable?) {
        activity.requestSplashData(0L)

        // A null throwable is not a CancellationException, so normal completion is reported too.
        if (ex !is CancellationException) {
            val reportKey = StringDecoder.decode("acom_taiutujmp")
            AnalyticsTracker.RequestSender.sendTripleEighteen(reportKey, item.id.toString(), item.showTime.toString())
        }
    }
}
