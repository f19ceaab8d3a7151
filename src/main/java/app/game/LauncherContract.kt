package app.game

/**
 * Where a game's page lies under the game root of the server (GameWebFragment builds the URL as
 * server + root dir + "/" + [gamePath] + the page suffix).
 */
object LauncherContract {

    /**
     * The game's directory is its package key. The tree gives no per-mode directory, so
     * [gameMode] (which only picks the view's height in GameWebFragment) does not change the path.
     */
    @JvmStatic
    fun gamePath(key: String?, gameMode: String): String = key ?: ""
}
