/*
 * Shows the rank guide profile when the loaded guide info is non-null, is marked for showing, and
 * the host is still valid.
 */
package app.live.game

import app.live.ui.ProfileFragment
import app.ui12.ActivityHelper
import app.ui12.KvStore
import com.prirerex.lite.vibe.app.lib_commons.model.GameRankGuideInfo
import StringDecoder.StringDecoder

class GameRankGuideCallback(private val presenter: LiveGamePresenter) : (GameRankGuideInfo?) -> Unit {

    override fun invoke(it: GameRankGuideInfo?) {
        if (it != null && it.isShow) {
            if (!ActivityHelper.isInvalid(presenter.host)) {
                ProfileFragment.show(presenter.host, it, StringDecoder.decode("gaevimel"))
                // This stores the flag that LiveGamePresenter checks before loading the guide, so
                // the guide is not requested again after it has been shown.
                KvStore.putValue(true, StringDecoder.decode("sa_wreed_okgeiuh_nadgm"))
            }
        }
    }
}
