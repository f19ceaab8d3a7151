package shell

import app.core3.Result2
import app.game.model.DeeplinkConfig
import app.game.model.GameGuide
import app.game.model.GameLobby
import app.game.model.GameLobbyListPage
import com.prirerex.lib.scommon.Page
import app.live2.RoomPage

/** The game shell's service (ShellServiceHolder.service): the game lobby, its guide and its link prompt. */
interface ShellService {
    /** The link prompt the live room may show (whether to show it and the link it opens). */
    suspend fun getDeeplinkConfig(): Result2<DeeplinkConfig>

    /** The game lobby page: recommended games, categories, entrances. */
    suspend fun loadLobby(): Result2<GameLobby>

    /** The game page's guide entrance: its icon, kind, link and the game ranking it shows. */
    suspend fun fetchGuide(): Result2<GameGuide>

    /** The rooms playing games, listed under the game page (the first page, and whether more follow). */
    suspend fun fetchGameList(): Result2<RoomPage>

    /** One page of a game category's games (the category page): its games and the next page's offset. */
    suspend fun fetchCategoryGames(categoryId: String, page: Page): Result2<GameLobbyListPage>
}
