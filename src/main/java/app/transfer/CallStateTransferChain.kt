package app.transfer

import app.callback5.StartCallback
import app.gameload.WebGameLoader
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

/**
 * The chat-room game loading chain: its own scope, the loaders of detached games kept for reuse (key: mode prefix +
 * game id), the web game load after the preload delay, and the game resources step. The tree holds no game
 * resource package to download, so that step starts and is done at once (a plain stand-in for the game host).
 */
object CallStateTransferChain {

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Null values are allowed (a native game leaves no loader). */
    @JvmField
    val loaderCache: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

    suspend fun loadWebGame(gameId: String, preload: Boolean, delayMs: Long, loader: WebGameLoader) {
        if (delayMs > 0) delay(delayMs)
        loader.load()
    }

    suspend fun prepareResources(callback: StartCallback) {
        callback.onStart()
        callback.onDone()
    }
}
