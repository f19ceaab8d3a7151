package app.gameload

/**
 * The chat-room game loaders in flight, by the callback that follows each (SocialGameHost registers a web loader here
 * and, on detach, moves it to the transfer cache). The tree holds no native game engine, so a native load reports a
 * failure to its callback (a plain stand-in for the engine).
 */
object GameLoaderRegistry {

    /** How a game runs: inside the app's game engine, or as a web page. */
    enum class Mode { NATIVE, WEB }

    /** Guarded by itself (the callers synchronize on it). */
    @JvmField
    val loaders: MutableMap<GameLoadCallback, Any?> = HashMap()

    fun loadNative(gameId: String, delayMs: Long, callback: GameLoadCallback?) {
        callback?.onError(IllegalStateException("no native game engine for game $gameId"))
    }
}
