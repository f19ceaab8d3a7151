/*
 * Starts a BaiShun game from a live config. Without a config the activity finishes. Otherwise it
 * creates and stores a session keyed by the config's appId, registers a JS bridge on that session,
 * and loads the game URL into the WebView, if there is one.
 */
package app.live.tasks

import StringDecoder.StringDecoder
import app.game.web.GameWebActivity2
import app.settings4.GameType
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

class LoadGameUrlLambda(private val activity: GameWebActivity2)
    : (LiveGameConfig?) -> Unit {
    override fun invoke(config: LiveGameConfig?) {
        if (config == null) {
            activity.finish()
            return
        }
        val session = GameWebActivity2.createSession(activity, GameType.BaiShun, config.appId, 4)
        activity.gameSession = session

        val bridgeName = StringDecoder.decode("NieitvregBad")
        GameWebActivity2.addJsBridge(activity, session, bridgeName, config, null, 8)

        val wv = activity.webView
        wv?.loadUrl(activity.gameUrl)
    }
}
