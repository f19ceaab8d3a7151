/*
 * Works as a callback that takes an optional game config. When the config is present, it posts an
 * event pairing it with the stored GameInfo and a fixed label, and a null config is ignored.
 */
package app.live.gift2

import StringDecoder.StringDecoder
import app.event2.EventPoster
import gameevents.LiveStartGameEvent as GameUploadInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

class GameConfigConsumer(val presenter: GameBannerHolder, val gameInfo: GameInfo) :
    (LiveGameConfig?) -> Unit {
    override fun invoke(data: LiveGameConfig?) {
        if (data != null) {
            EventPoster.post(GameUploadInfo(gameInfo, data, StringDecoder.decode("bnearn")))
        }
    }
}
