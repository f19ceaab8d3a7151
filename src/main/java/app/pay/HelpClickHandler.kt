/*
 * Click callback that opens the help page in the game web activity from the bound CoinPayActivity,
 * then reports the help click through AnalyticsTracker.
 */
package app.pay

import StringDecoder.StringDecoder as StringDecoder2
import app.account.phonebind.CoinPayActivity
import app.game.web.SuperWinActivity as GameWebActivity
import app.message2.AnalyticsTracker
import android.view.View

internal class HelpClickHandler(private val self: CoinPayActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = self

        GameWebActivity.Launcher.start(activity, GameWebActivity.HELP_PAGE, false, null, null, null, 56)
        AnalyticsTracker.trackMePayHelp(StringDecoder2.decode("ccikl"), StringDecoder2.decode("hepl"), null, 12)
    }
}
