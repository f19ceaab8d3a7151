package app.debug

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.system.exitProcess

/**
 * The block FlagToggleAction launches once the sound flag is saved: the app exits, so the flag takes effect
 * when it starts again. Built the way the toggle calls it, with an arity and a completion it does not use.
 */
class ExitAppCoroutine(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        exitProcess(0)
    }
}
