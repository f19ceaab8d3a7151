/*
 * Runs with no arguments when a game category card is opened. It logs the group name through
 * AnalyticsTracker, then starts GameCategoryDetailActivity in host's context with the group's id
 * and name.
 */
package app.contacts.list

import android.content.Context
import app.game.model.GameLobbyResponse
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.internal.activity.GameCategoryDetailActivity

/**
 * 游戏页分类卡片的打开动作。
 */
class GameCategoryOpenAction(val item: GameLobbyResponse, val host: BetaRequest) : Function0<Unit> {
    override fun invoke() {
        // When group or groupName is null, toString yields the text "null", so the event is still
        // sent.
        AnalyticsTracker.RequestSender.sendStatusEleven((item.group?.groupName).toString())
        val i = GameCategoryDetailActivity.DEFAULT_VALUE
        val context = host.context
        // When the group or its fields are missing, the id and name fall back to StringDecoder
        // results, so the launch always gets non-null strings.
        val groupId = item.group?.group_id ?: StringDecoder.decode("")
        val s = item.group?.groupName ?: StringDecoder.decode("")
        GameCategoryDetailActivity.Launcher.start(context, groupId, s)
    }
}
