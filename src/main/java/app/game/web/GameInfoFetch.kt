package app.game.web

import api.GuideApi
import api.gson.Result2
import com.prirerex.lite.vibe.app.lib_commons.model.live.GetGameInfoRsp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The game-info load GameLauncher runs on the IO dispatcher before it opens a game page. */
object GameInfoFetch {

    /**
     * The block GameLauncher hands to withContext: loads the game [gameId]'s info (GuideApi's
     * game-info request) and gives its result. [completion] is the unused slot of the compiled
     * lambda's constructor (callers pass null).
     */
    class Block(private val gameId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        Function2<CoroutineScope, Continuation<Result2<GetGameInfoRsp>>, Any?> {

        private val load: suspend () -> Result2<GetGameInfoRsp> = { GuideApi.getGameInfo(gameId) }

        override fun invoke(scope: CoroutineScope, cont: Continuation<Result2<GetGameInfoRsp>>): Any? =
            load.startCoroutineUninterceptedOrReturn(cont)
    }
}
