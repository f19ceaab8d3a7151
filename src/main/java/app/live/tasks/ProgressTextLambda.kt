/*
 * Shows the countdown value in the splash title and stores the rest of showTime as retryCount;
 * e.g. showTime 5 and value 3 gives 2.
 */
package app.live.tasks

import StringDecoder.StringDecoder
import app.game.web.SplashActivity
import app.splash.SplashScreen

class ProgressTextLambda(private val activity: SplashActivity, private val item: SplashScreen)
    : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.titleView.text = StringDecoder.decode("Spi(k") + value + ")"
        activity.retryCount = item.showTime.toInt() - value
    }
}
