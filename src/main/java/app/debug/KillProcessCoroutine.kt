package app.debug

import android.os.Process
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block AltFlagToggleAction launches once the lock flag is saved: the app's process is killed (as
 * KillProcessClickListener does), so the flag takes effect when the app starts again. Built the way the toggle
 * calls it, with an arity and a completion it does not use.
 */
class KillProcessCoroutine(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Process.killProcess(Process.myPid())
    }
}
