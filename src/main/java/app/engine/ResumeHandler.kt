package app.engine

import com.prirerex.lib.game.model.bridge.CallBackEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Suspending continuation resume handler.
 *
 * Implements (CallBackEntity) -> Unit to resume a coroutine continuation
 * with the JS callback result.
 */
class ResumeHandler(private val continuation: Continuation<CallBackEntity?>) : (CallBackEntity?) -> Unit {

    override fun invoke(p1: CallBackEntity?) {
        // A Continuation may be resumed only once; a second call throws IllegalStateException.
        continuation.resume(p1)
    }
}
