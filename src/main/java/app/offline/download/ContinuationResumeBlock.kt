/*
 * Callback that logs a warning with the completion flag and tag, then resumes the waiting
 * coroutine with null whatever the flag is.
 */
package app.offline.download

import app.params2.AppLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationResumeBlock(
    private val continuation: Continuation<Boolean?>,
    private val tag: String,
) : Function1<Boolean, Unit> {

    override fun invoke(complete: Boolean) {
        AppLogger.w("e8ec2bc5e", "3b6cf0c5" + complete + "f72147ff2" + tag)
        continuation.resume(null)
    }
}
