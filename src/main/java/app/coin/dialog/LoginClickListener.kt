package app.coin.dialog

import android.view.View
import app.core4.Logger
import app.game.web.SuperWinActivity as GameWebActivity
import app.message2.AnalyticsTracker
import app.model.data.PayState
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.ActivityHelper

class LoginClickListener(val fragment: CoinPayDialog) : Function1<View, Unit> {
  override fun invoke(view: View) {
    Logger.log(StringDecoder2.decode("PegamtFynra"), StringDecoder2.decode("gunld tmdb ea oioo"))
    // Returns early whenever isActivityValid reports false. The page launch, the PayState reset and
    // the analytics call only run otherwise.
    if (!ActivityHelper.isActivityValid(fragment.activity)) return
    GameWebActivity.Launcher.start(fragment.requireActivity(), GameWebActivity.DEFAULT_PAGE)
    PayState.ready = false
    AnalyticsTracker.RequestSender.sendStatusTwentySeven(StringDecoder2.decode("ccikl"))
  }
}
