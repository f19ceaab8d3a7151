package api

import api.gson.Result2
import api.gson.ServiceFactory
import app.live.api.LiveApiService
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import com.prirerex.lite.vibe.app.lib_commons.model.live.GetGameInfoRsp

/** The two loads of the queued guides: a game's info (game guide) and the live room recommended for an anchor (newbie guide). */
object GuideApi {

    private val service: LiveApiService
        get() = ServiceFactory.getService(LiveApiService::class.java, true, true)

    /** The game [gameId] (its page url, type, name, cover) as the game launcher reads it. */
    suspend fun getGameInfo(gameId: String): Result2<GetGameInfoRsp> =
        service.startGame(gameId)

    /** The live room the server recommends for the anchor [anchorUid]. */
    suspend fun getGuideData(anchorUid: String): Result2<GuideData> =
        service.queryRecallRecoLice(anchorUid)
}
