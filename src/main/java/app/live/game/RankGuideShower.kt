/*
 * Shows the rank guide profile when a non-null guide has isShow set and the panel's host activity
 * is not stale. It then writes true to KvStore so the display is recorded.
 */
package app.live.game

import StringDecoder.StringDecoder
import app.live.ui.ProfileFragment
import app.util.ContextUtils
import app.ui12.KvStore
import com.prirerex.lite.vibe.app.lib_commons.model.GameRankGuideInfo

class RankGuideShower(private val panel: GameRoomPanel) : Function1<GameRankGuideInfo?, Unit> {
    override fun invoke(rankInfo: GameRankGuideInfo?) {
        if (rankInfo == null || !rankInfo.isShow) {
            return
        }
        if (!ContextUtils.isActivityStale(panel.host)) {
            ProfileFragment.show(panel.host, rankInfo, StringDecoder.decode("gtmraemoap_y_or"))
            KvStore.putValue(true, StringDecoder.decode("sa_wreed_okgeiuh_nadgm"))
        }
    }
}
