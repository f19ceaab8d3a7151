package app.engine

import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.game.model.bridge.CallBackEntity
import com.prirerex.lib.game.model.bridge.JsParam
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspending JS call implementation.
 *
 * Suspends until the H5 game view responds. Sends a JsParam carrying
 * the game id, then waits via suspendCoroutine with a resume callback.
 */
class JsCallCoroutine(private val state: GameWebHost) : suspend (CoroutineScope) -> CallBackEntity? {

    /**
     * Stays suspended until the H5 view calls back; if it never does, this call never returns.
     */
    override suspend fun invoke(p1: CoroutineScope): CallBackEntity? = suspendCoroutine { continuation ->
        val webView = state.webView
        val map = LinkedHashMap<String, Any?>()
        // The game id is read from the web view at call time, not at construction.
        map[StringDecoder2.decode("gmIade")] = webView.gameId
        webView.sendCommand(
            JsParam(StringDecoder2.decode("dayoGetsmre"), map as Map<String, Any>),
            ResumeCallback(continuation)
        )
    }

    /**
     * Callback resume implementation.
     *
     * Implements (CallBackEntity) -> Unit. Resumes the given Continuation
     * with the CallBackEntity result from the H5 game view.
     */
    class ResumeCallback(private val continuation: Continuation<CallBackEntity?>) : (CallBackEntity?) -> Unit {
        override fun invoke(p1: CallBackEntity?) {
            // A second resume throws IllegalStateException, so the view must call this at most
            // once.
            continuation.resume(p1)
        }
    }
}
