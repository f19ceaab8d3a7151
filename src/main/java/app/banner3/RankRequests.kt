@file:JvmName("RankRequests")

package app.banner3

import app.lifecycle6.FlowViewModel
import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.model.UserGiftRankInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import StringDecoder.StringDecoder

/**
 * [RankViewModel2.requestRanking] with its defaults, as the rank screens call it from Kotlin (by parameter name):
 * requests one page of the gift ranking [rankCode] for [bizId] and [uid] (the signed-in user by default) and starts
 * loading it in the view model's scope. The returned load is already started; callers observe its events.
 */
@Suppress("UNCHECKED_CAST")
fun RankViewModel2.requestRanking(
    rankCode: String,
    bizId: String = StringDecoder.decode(""),
    uid: String = UserManager.getUid(),
    page: Int = 0,
    rankType: Int = 0,
    pageSize: Int = 50,
): FlowViewModel<UserGiftRankInfo> =
    RankViewModel2.requestRanking(this, rankCode, bizId, uid, page, rankType, pageSize, 0) as FlowViewModel<UserGiftRankInfo>

/**
 * [RankViewModel.requestPage] with its defaults, as the game screens call it from Kotlin (by parameter name): requests
 * the config of game [gameId] for live [liveId] in scene [tab] and starts loading it in the view model's scope. The
 * returned load is already started; callers observe its events.
 */
fun RankViewModel.requestPage(
    gameId: String,
    liveId: String = StringDecoder.decode(""),
    tab: String = StringDecoder.decode(""),
): FlowViewModel<LiveGameConfig> = RankViewModel.requestPage(this, gameId, liveId, tab, 0)
