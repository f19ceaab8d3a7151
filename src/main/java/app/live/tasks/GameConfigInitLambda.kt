/*
 * Turns a live game config into a running game. A null config or incomplete launch info closes the
 * activity. Otherwise it creates a LingXianCasual session and stores it on the activity, builds a
 * GameWebFragment over the root layout as the event handler, and then launches ReloadCoroutine in
 * the activity's lifecycle scope, so session and handler are already set when that coroutine
 * starts.
 */
package app.live.tasks

import app.core.CoroutineLauncher
import StringDecoder.StringDecoder
import androidx.lifecycle.coroutineScope
import app.core4.Logger as LogModule
import app.game.GameLaunchInfo
import app.game.GameWebFragment
import app.game.web.GameWebActivity2
import app.settings4.GameType
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

class GameConfigInitLambda(private val activity: GameWebActivity2)
    : (LiveGameConfig?) -> Unit {
    override fun invoke(config: LiveGameConfig?) {
        if (config == null) {
            activity.finish()
            return
        }
        val launchInfo = GameLaunchInfo(config.lxGameId, config.lxAppId, config.lxAppKey, config.token, config.uid, config.roomId, config.lang)

        // The incomplete launch info is logged as a whole before closing, so every field can be
        // seen.
        if (!launchInfo.isComplete()) {
            LogModule.Logger.ErrorLogger.d(StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringDecoder.decode("iinv da sniofli ") + launchInfo)
            activity.finish()
            return
        }
        // The session is stored before the fragment is built because that same session is passed
        // into it.
        val session = GameWebActivity2.createSession(activity, GameType.LingXianCasual, 0L, 6)
        activity.gameSession = session

        val root = activity.rootLayout
        val helper = GameWebFragment(activity, activity, root, session)
        activity.eventHandler = helper

        CoroutineLauncher.launch(activity.lifecycle.coroutineScope, null, null, ReloadCoroutine(activity, launchInfo, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
    }
}
