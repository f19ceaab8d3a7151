package shell

import app.core3.Result2
import app.game.model.DeeplinkConfig
import app.game.model.GameLobby

/** The game shell's service (ShellServiceHolder.service): the game lobby and its link prompt. */
interface ShellService {
    /** The link prompt the live room may show (whether to show it and the link it opens). */
    suspend fun getDeeplinkConfig(): Result2<DeeplinkConfig>

    /** The game lobby page: recommended games, categories, entrances. */
    suspend fun loadLobby(): Result2<GameLobby>
}
