package shell

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.core3.Result2
import app.game.model.DeeplinkConfig
import app.game.model.EmptyGameMessage
import app.game.model.EmptyMessage
import app.game.model.GameGuide
import app.game.model.GameGuideService
import app.game.model.GameLobby
import app.game.model.GameLobbyEmpty
import app.game.model.GameLobbyListPage
import app.game.model.GroupPage
import app.live.rpc.LiveRpcService
import app.live2.RoomPage
import com.prirerex.lib.scommon.Page
import com.prirerex.lib.scommon.RPCReason
import rpc.firstResult

/**
 * [ShellService] over the game RPC service ([games]) and, for the rooms playing games, the live
 * RPC's lobby room page ([rooms]): each call is one request sent as a user action, answered with
 * the first reply as a Success (its message, end time and headers) or a Failure with what went
 * wrong (as ConfigStoreClient does).
 */
class GameShellService(private val games: GameGuideService, private val rooms: LiveRpcService) : ShellService {

    private val reason = RPCReason.RPC_REASON_USER_ACTION.value

    override suspend fun getDeeplinkConfig(): Result2<DeeplinkConfig> =
        firstResult(games.getDeeplinkConfig(EmptyMessage(), reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))

    override suspend fun loadLobby(): Result2<GameLobby> =
        firstResult(games.getGameLobby(GameLobbyEmpty(), reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))

    override suspend fun fetchGuide(): Result2<GameGuide> =
        firstResult(games.getGameGuide(EmptyGameMessage(), reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchGameList(): Result2<RoomPage> =
        rooms.fetchLobbyRoomPage() as Result2<RoomPage>

    override suspend fun fetchCategoryGames(categoryId: String, page: Page): Result2<GameLobbyListPage> =
        firstResult(games.getGameLobbyListPage(GroupPage(categoryId, page), reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))
}
