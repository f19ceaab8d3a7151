package app.gameload

/**
 * Preloads web game [gameId] (started at [startMillis]) and reports to [webListener]. The page itself loads in the
 * game's web view; the tree keeps no web game package to fetch ahead, so the preload is done at once (a plain
 * stand-in). [listener] is the host's callback, kept so the loader can be found by it.
 */
class WebGameLoader(
    val gameId: String,
    val startMillis: Long,
    private val webListener: WebLoadListener,
    val listener: GameLoadCallback?,
) {
    fun load() {
        webListener.onProgress(1f)
        webListener.onComplete()
    }
}
